/*
 * Process-wide holder for the install identifier; null until AnalyticsSetup loads or creates it.
 */
package app.settings;

public class DeviceIdHolder {
    public static final DeviceIdHolder instance = new DeviceIdHolder();

    public String uniqueId = null;
}

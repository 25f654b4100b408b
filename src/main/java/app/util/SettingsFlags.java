package app.util;

/**
 * Which settings sub-screen replaces the main list, so that back can return to it.
 */
public class SettingsFlags {
    public static boolean advancedScreenOpen;
    public static boolean lookScreenOpen;
}

package app.hub.core.lib.speed.util;

import android.net.TrafficStats;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Starts the one background sampler of the device's data rate: it reads the TrafficStats totals
 * once a second and keeps the bytes received and sent since the last reading.
 */
public class ServiceStarter {

    public static boolean started;
    /** The current rates, in bytes a second. */
    public static volatile long download, upload;

    public static void start() {
        started = true;
        new Timer("DataRateSampler", true).scheduleAtFixedRate(new TimerTask() {
            long received = TrafficStats.getTotalRxBytes();
            long sent = TrafficStats.getTotalTxBytes();

            @Override
            public void run() {
                long nowReceived = TrafficStats.getTotalRxBytes();
                long nowSent = TrafficStats.getTotalTxBytes();
                // Totals can go back (a reset, or unsupported as -1): that second counts as 0.
                download = Math.max(0, nowReceived - received);
                upload = Math.max(0, nowSent - sent);
                received = nowReceived;
                sent = nowSent;
            }
        }, 1000, 1000);
    }

    /** A rate in bytes a second as text, such as "2.0 KB/s". */
    public static String rate(long bytesPerSecond) {
        return bytesPerSecond < 1024 * 1024
                ? String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024.0)
                : String.format(Locale.US, "%.1f MB/s", bytesPerSecond / (1024.0 * 1024));
    }
}

package app.hub.core.lib.speed.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.speedmeter.activity.SpeedTestActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Checks that the test server answers and keeps the ping, in ms (-1 with no answer). */
public class SpeedTestThread extends Thread {

    /** The test server's base URL, read from the settings by load. */
    public static volatile String server;

    /** Reads the setting speed_test_server, whose default is a string resource. */
    public static void load(Context context) {
        server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("speed_test_server", context.getString(R.string.speed_test_server));
    }

    @Override
    public void run() {
        try {
            SpeedTestActivity.pingResult = (int) ping(server);
        } catch (IOException e) {
            SpeedTestActivity.pingResult = -1;
        }
    }

    /** Opens a connection to the path under the base URL, with timeouts. */
    public static HttpURLConnection open(String base, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        return connection;
    }

    /** The ms that the server takes to answer a request for the base URL. */
    public static long ping(String base) throws IOException {
        long start = System.nanoTime();
        HttpURLConnection connection = open(base, "");
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server answered " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
        return (System.nanoTime() - start) / 1_000_000;
    }
}

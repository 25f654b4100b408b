// Stand-in for the speed test server (speed_test_server), which can't be had: a small HTTP server
// on 127.0.0.1 that answers /download with 1 MiB and takes uploads.
package com.bribera.browserhub;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** A speed test server on 127.0.0.1; use() points the setting at it. */
public class SpeedTestServer {
    static String base;

    public static synchronized String use(Context context) throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                exchange.getRequestBody().readAllBytes();
                int size = exchange.getRequestURI().getPath().equals("/download") ? 1 << 20 : 0;
                exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
                exchange.getResponseBody().write(new byte[size]);
                exchange.close();
            });
            server.start();
            base = "http://localhost:" + server.getAddress().getPort() + "/";
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("speed_test_server", base).commit();
        return base;
    }
}

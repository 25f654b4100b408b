package app.hub.core.lib.server;

import com.bribera.browserhub.application.serverManager.server_controller;

/**
 * The server list screen that is open, set by server_controller.
 */
public class ServerActivityHolder {
    public static final ServerActivityHolder instance = new ServerActivityHolder();

    public server_controller activity;
}

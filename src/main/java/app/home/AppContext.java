/*
 * Shared holder for the home_controller activity; it must be set before HomeView, Navigator or the
 * settings helpers use it.
 */
package app.home;

import com.bribera.browserhub.application.homeManager.home_controller;

public class AppContext {
    public static final AppContext instance = new AppContext();

    public home_controller activity;
}

/*
 * Process-wide singleton that holds one mutable about_controller reference, null until something
 * assigns it.
 */
package app.about;

import com.bribera.browserhub.application.aboutManager.about_controller;

public class AboutHolder {

    public static final AboutHolder INSTANCE = new AboutHolder();

    public about_controller controller;
}

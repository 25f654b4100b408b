/*
 * Checks that setting up about_controller stores that very activity, the same object, as
 * AboutHolder.INSTANCE.controller.
 */
package com.bribera.browserhub.application.aboutManager;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.about.AboutHolder;

@RunWith(RobolectricTestRunner.class)
public class AboutControllerTest {

    @Test
    public void aboutScreenRegistersItself() {
        about_controller about = Robolectric.setupActivity(about_controller.class);
        assertSame(about, AboutHolder.INSTANCE.controller);
    }
}

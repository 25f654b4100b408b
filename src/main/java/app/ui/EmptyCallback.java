/*
 * DrawerCallback whose call() does nothing; the MainActivity constructor argument is ignored.
 */
package app.ui;

import com.bribera.browserhub.application.activity.MainActivity;
import app.util.DrawerCallback;

@SuppressWarnings("WeakerAccess")
public class EmptyCallback implements DrawerCallback {

    public EmptyCallback(MainActivity activity) {
    }

    @Override
    public void call() {
    }
}

/*
 * Sleeps one second on its own thread, then clears the navigator's launched flag so scheduleLaunch
 * accepts clicks again; an interrupt leaves the flag set.
 */
package app.home;

public class DelayThread extends Thread{
    public final Navigator navigator;

    public DelayThread(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        try {
            sleep(1000);
            Navigator.setLaunched(this.navigator, false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

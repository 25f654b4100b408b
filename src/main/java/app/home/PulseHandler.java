package app.home;

import android.os.Handler;
import android.os.Message;

public class PulseHandler extends Handler {
    public final AnimationHelper owner;

    public PulseHandler(AnimationHelper owner) {
        this.owner = owner;
    }

    // Restarts the pulse once the previous run has ended
    @Override
    public void handleMessage(Message msg) {
        // Only code 2, posted when a pulse ends, restarts it; code 1 is dropped.
        if (msg.what == 2) {
            AnimationHelper.getAnimator(this.owner).start();
        }
    }
}

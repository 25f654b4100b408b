/*
 * Runs the home screen's two looping animations: a pulse that grows a button and fades it out, and
 * an endless rotation of an image. The pulse loops through messages. PulseListener posts a state
 * on each start and end, and PulseHandler restarts the stored animator when state 2 arrives, so
 * the end of each run starts the next.
 */
package app.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class AnimationHelper {
    public static final AnimationHelper instance = new AnimationHelper();
    public ObjectAnimator animator;
    /**
     * A Handler built without a looper binds to the thread that creates this singleton, so that
     * thread must have a looper, such as the UI thread.
     */
    public Handler handler = new PulseHandler(this);

    @SuppressLint({"ObjectAnimatorBinding"})
    public void startPulse(Object view) {
        PropertyValuesHolder pulseX = PropertyValuesHolder.ofFloat("scaleX", 1.3f);
        PropertyValuesHolder pulseY = PropertyValuesHolder.ofFloat("scaleY", 1.3f);
        // Each run waits 1.5 s, then over 1.5 s grows to 1.3 times its size while fading to fully
        // transparent; each call replaces the stored animator that PulseHandler restarts.
        this.animator = ObjectAnimator.ofPropertyValuesHolder(view, pulseX, pulseY, PropertyValuesHolder.ofFloat("alpha", 0.0f));
        this.animator.setStartDelay(1500);
        this.animator.setDuration(1500);
        this.animator.start();
        ((Button) view).setAlpha(1.0f);
        this.animator.addListener(new PulseListener(this, 1, 2));
    }

    @SuppressLint({"ObjectAnimatorBinding"})
    public void startRotation(Object view) {
        // Pivot at the view's centre; one full turn every 3 s.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setFillAfter(true);
        // Linear timing keeps the speed constant across the 360 to 0 seam, so the infinite repeat
        // shows no pause.
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        ((ImageView) view).startAnimation(rotate);
    }

    /**
     * The state is handled later on the handler's thread, not inline.
     */
    public final void postState(int state) {
        Message message = new Message();
        message.what = state;
        this.handler.sendMessage(message);
    }

    public static void dispatchState(AnimationHelper helper, int state) {
        helper.postState(state);
    }

    public static ObjectAnimator getAnimator(AnimationHelper helper) {
        return helper.animator;
    }
}

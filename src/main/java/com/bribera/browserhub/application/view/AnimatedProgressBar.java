/*
 * A horizontal ProgressBar that moves up to a higher value with a 200 ms ValueAnimator and fades
 * out once it is full. The animator's listeners are built with the bar. The static helpers take
 * the bar as an argument: updateProgress sets a value, setAnimating sets the flag, refresh starts
 * a 300 ms fade from 100 to 0 once the bar is full and not animating, and updateValue turns a
 * percent into alpha.
 */
package com.bribera.browserhub.application.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.browser.web.ProgressAnimationListener;
import app.browser.web.ProgressFadeListener;
import app.browser.web.ProgressUpdateListener;
import app.browser.web.ProgressValueListener;

/**
 * A horizontal progress bar that moves up to a new value in steps and fades out once full.
 */
public class AnimatedProgressBar extends ProgressBar {
    public boolean animating;
    /**
     * Set only at the end of the constructor. A setProgress call that arrives while ready is
     * false, such as one from ProgressBar's own constructor, sets the value directly without
     * creating an animator.
     */
    public boolean ready;
    public ValueAnimator progressAnimator;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
        ready = true;
    }

    /** A higher value animates up to it; a lower one (a new load) shows at once. */
    @Override
    public synchronized void setProgress(int progress) {
        // Cancelling first leaves at most one animator driving the bar.
        if (ready && progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Restores full opacity, in case an earlier fade left the bar transparent.
        setAlpha(1f);
        // For example, at 60, setProgress(30) jumps straight to 30, while setProgress(100)
        // animates from 60 to 100 over 200 ms.
        if (!ready || progress <= getProgress()) {
            super.setProgress(progress);
            return;
        }
        progressAnimator = ValueAnimator.ofInt(getProgress(), progress);
        progressAnimator.setDuration(200);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.addListener(new ProgressAnimationListener(this));
        progressAnimator.start();
    }

    public static void setAnimating(AnimatedProgressBar bar, boolean animating) {
        bar.animating = animating;
    }

    /** Redraws the bar; once it is full and still, it starts fading out. */
    public static void refresh(AnimatedProgressBar bar) {
        // Fades only when the bar is at max, no animation is running and it is still visible. At
        // 100 of 100 with alpha 1 it fades; at 99 it is only redrawn.
        if (!bar.animating && bar.getProgress() >= bar.getMax() && bar.getAlpha() > 0) {
            ValueAnimator fade = ValueAnimator.ofInt(100, 0);
            fade.setDuration(300);
            fade.addUpdateListener(new ProgressValueListener(bar));
            fade.addListener(new ProgressFadeListener(bar));
            fade.start();
        }
        bar.invalidate();
    }

    public static void updateProgress(AnimatedProgressBar bar, int progress) {
        // The two-argument form with false sets the value without the platform's own animation, so
        // only the ValueAnimator moves the bar.
        bar.setProgress(progress, false);
    }

    /** Sets the opacity, in percent. */
    public static void updateValue(AnimatedProgressBar bar, Integer alpha) {
        // For example, 50 gives alpha 0.5, matching the fade's range of 100 to 0.
        bar.setAlpha(alpha / 100f);
    }

    /**
     * Every callback is empty, so an extending class overrides only the ones it needs; the
     * constructor argument is ignored.
     */
    public class BaseAnimatorListener implements Animator.AnimatorListener {

        public BaseAnimatorListener(Object unused) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }
}

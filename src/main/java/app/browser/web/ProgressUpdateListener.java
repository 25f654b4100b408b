/*
 * Feeds each frame of a value animation into the bar through updateProgress. The cast to int
 * requires the animator to produce Integer values, as ValueAnimator.ofInt does.
 */
package app.browser.web;

import android.animation.ValueAnimator;

import com.bribera.browserhub.application.view.AnimatedProgressBar;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedProgressBar bar;

    public ProgressUpdateListener(AnimatedProgressBar animatedProgressBar) {
        this.bar = animatedProgressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedProgressBar.updateProgress(this.bar, (int) valueAnimator.getAnimatedValue());
    }
}

/*
 * Like the progress update listener, but routes each animated Integer to updateValue; a
 * non-Integer animated value would throw ClassCastException at the cast.
 */
package app.browser.web;

import android.animation.ValueAnimator;

import com.bribera.browserhub.application.view.AnimatedProgressBar;

public class ProgressValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedProgressBar bar;

    public ProgressValueListener(AnimatedProgressBar animatedProgressBar) {
        this.bar = animatedProgressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedProgressBar.updateValue(this.bar, (Integer) valueAnimator.getAnimatedValue());
    }
}

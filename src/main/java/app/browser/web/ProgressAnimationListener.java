/*
 * Animator listener that marks the progress bar as animating while an animation runs and clears
 * the mark when it ends, refreshing the bar after each change.
 */
package app.browser.web;

import android.animation.Animator;

import com.bribera.browserhub.application.view.AnimatedProgressBar;

public class ProgressAnimationListener extends AnimatedProgressBar.BaseAnimatorListener {
    public final AnimatedProgressBar bar;

    public ProgressAnimationListener(AnimatedProgressBar animatedProgressBar) {
        // BaseAnimatorListener is an inner class of AnimatedProgressBar, so this qualified super
        // call supplies the bar as the enclosing instance.
        animatedProgressBar.super(null);
        this.bar = animatedProgressBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimatedProgressBar.setAnimating(this.bar, false);
        AnimatedProgressBar.refresh(this.bar);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AnimatedProgressBar.setAnimating(this.bar, true);
        AnimatedProgressBar.refresh(this.bar);
    }
}

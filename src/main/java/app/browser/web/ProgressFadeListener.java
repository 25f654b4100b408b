/*
 * Same start and end handling as the progress animation listener: the animating flag is true only
 * between the start and end of the attached animation, and the bar is refreshed after each change.
 */
package app.browser.web;

import android.animation.Animator;

import com.bribera.browserhub.application.view.AnimatedProgressBar;

public class ProgressFadeListener extends AnimatedProgressBar.BaseAnimatorListener {
    public final AnimatedProgressBar bar;

    public ProgressFadeListener(AnimatedProgressBar animatedProgressBar) {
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

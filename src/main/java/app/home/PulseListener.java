/*
 * Forwards animator start and end events to AnimationHelper as numbered states, ignoring cancel
 * and repeat. startPulse creates it with 1 and 2, and PulseHandler acts only on 2, so only the end
 * event has an effect.
 */
package app.home;

import android.animation.Animator;

public class PulseListener implements Animator.AnimatorListener {
    public final AnimationHelper owner;
    public final int startStep;
    public final int endStep;

    public PulseListener(AnimationHelper owner, int startStep, int endStep) {
        this.owner = owner;
        this.startStep = startStep;
        this.endStep = endStep;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AnimationHelper.dispatchState(this.owner, this.startStep);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimationHelper.dispatchState(this.owner, this.endStep);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

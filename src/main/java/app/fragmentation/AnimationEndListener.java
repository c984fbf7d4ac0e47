/*
 * Marks the host's transition state not ready when an animation starts, then posts a runnable that
 * sets it ready again once the animation's duration has passed; end and repeat events do nothing.
 */
package app.fragmentation;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final FragmentAnimator owner;

    public final Animation animation;

    public AnimationEndListener(FragmentAnimator owner, Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        TransitionState transitionState = owner.host.getState();
        transitionState.ready = false;

        // The delay comes from the animation given to the constructor, not from the argument
        // passed to this callback.
        owner.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.host.getState().ready = true;
            }
        }, this.animation.getDuration());
    }

}

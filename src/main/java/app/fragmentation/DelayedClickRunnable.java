/*
 * Finds the nearest earlier AnimatedFragment in the parent fragment's manager and works out the
 * length of its enter animation and of this animator's exit animation. It then posts a
 * ClickDisableRunnable for the parent's view on the animator's handler, delayed by the difference.
 * It returns early when there is no parent, the animator is finished, the view is gone or no
 * earlier animated fragment exists.
 */
package app.fragmentation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class DelayedClickRunnable implements Runnable {

    public final FragmentAnimator animator;

    public DelayedClickRunnable(FragmentAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        if (animator.parentFragment == null) {
            return;
        }

        // getClass() here only forces a NullPointerException when enterTransition is null.
        animator.enterTransition.getClass();

        if (animator.finished) {
            return;
        }

        androidx.fragment.app.Fragment parentFrag = animator.parentFragment;
        View view = parentFrag.getView();

        if (view == null) {
            return;
        }

        AnimatedFragment previousFragment = null;
        FragmentManager fm = parentFrag.getFragmentManager();

        if (fm != null) {
            List<androidx.fragment.app.Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                // indexOf gives -1 when the parent is not listed, so the loop starts at -2 and
                // finds nothing.
                int currentIndex = fragments.indexOf(parentFrag);
                for (int i = currentIndex - 1; i >= 0; i--) {
                    androidx.fragment.app.Fragment frag = fragments.get(i);
                    if (frag instanceof AnimatedFragment) {
                        previousFragment = (AnimatedFragment) frag;
                        break;
                    }
                }
            }
        }

        if (previousFragment == null) {
            return;
        }

        FragmentAnimator previousAnimator = previousFragment.getFragmentState();
        long previousEnterDuration;

        // Integer.MIN_VALUE means no animation resource is set, so the duration comes from the
        // animation bundle, falling back to 300 ms.
        int enterAnim = previousAnimator.duration;
        if (enterAnim == Integer.MIN_VALUE) {
            jb.b_2 prevBundle = previousAnimator.animationBundle;
            if (prevBundle != null) {
                Animation prevAnim = prevBundle.e;
                if (prevAnim != null) {
                    previousEnterDuration = prevAnim.getDuration();
                } else {
                    previousEnterDuration = 300L;
                }
            } else {
                previousEnterDuration = 300L;
            }
        } else {
            try {
                androidx.fragment.app.FragmentActivity prevCtx = previousAnimator.activity;
                Animation prevAnimation = AnimationUtils.loadAnimation(prevCtx, enterAnim);
                previousEnterDuration = prevAnimation.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
                // If the resource cannot be loaded, the same 300 ms default is used.
                previousEnterDuration = 300L;
            }
        }

        Animation exitAnimation = animator.getAnimation();
        long exitDuration;
        if (exitAnimation != null) {
            exitDuration = exitAnimation.getDuration();
        } else {
            exitDuration = 300L;
        }

        // Example: a 400 ms enter and a 300 ms exit post the click disable after 100 ms; a
        // negative delay makes Handler run it as soon as possible.
        long snapDelay = previousEnterDuration - exitDuration;
        animator.handler.postDelayed(new ClickDisableRunnable(view), snapDelay);
    }

}

/*
 * Holds one fragment's animation settings and lazily created helpers. The exit animation comes
 * from a resource id, or from the animation bundle when no id is set. A main-looper Handler and a
 * shadow helper are created on first request and reused.
 */
package app.fragmentation;

import app.signin.TaskDispatcher;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.base.BaseFragment;

public final class FragmentAnimator {

    public boolean enabled;

    public BaseFragment enterTransition;

    /**
     * Read by DelayedClickRunnable as the enter animation resource id, with Integer.MIN_VALUE
     * meaning none.
     */
    public int duration;

    public Handler handler;

    public gb.b_2 animationHelper;

    public int popAnimRes;

    public int enterAnim;

    public jb.e_2 shadowHelper;

    public FragmentHost host;

    public boolean hidden;

    public jb.b_2 animationBundle;

    /**
     * Exit animation resource id; Integer.MIN_VALUE means use the bundle's animation instead.
     */
    public int exitAnimRes;

    public int stateFlag;

    public androidx.fragment.app.FragmentActivity activity;

    /**
     * When true, DelayedClickRunnable posts nothing.
     */
    public boolean finished;

    public boolean visible;

    public TaskDispatcher dispatcher;

    public BaseFragment parentFragment;

    public DelayedClickRunnable nestedRunnable;

    public final Animation getAnimation() {
        int exitRes = this.exitAnimRes;
        if (exitRes != Integer.MIN_VALUE) {
            try {
                androidx.fragment.app.FragmentActivity ctx = this.activity;
                // A load failure returns null, and callers such as DelayedClickRunnable then
                // assume 300 ms.
                return AnimationUtils.loadAnimation(ctx, exitRes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            jb.b_2 animHelper = this.animationBundle;
            if (animHelper != null) {
                Animation exitAnimation = animHelper.b;
                if (exitAnimation != null) {
                    return exitAnimation;
                }
            }
            return null;
        }
    }

    public final Handler getHandler() {
        Handler existing = this.handler;
        if (existing == null) {
            // The main looper makes posted runnables run on the UI thread.
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    public final jb.e_2 getShadowHelper() {
        jb.e_2 helper = this.shadowHelper;
        if (helper == null) {
            // Built once; its g and h both point at the enter transition fragment.
            jb.e_2 newHelper = new jb.e_2();
            newHelper.b = true;
            newHelper.d = true;
            newHelper.e = true;
            newHelper.g = this.enterTransition;
            newHelper.h = newHelper.g;
            this.shadowHelper = newHelper;
        }
        return this.shadowHelper;
    }

}

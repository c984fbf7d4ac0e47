/*
 * One AnimatorUpdateListener class with two behaviors picked by mode; target and extra change type
 * with the mode. Mode 0 turns an animated integer into incremental RecyclerView scrolls, keeping
 * the previous value in a shared IntRef. Any other mode drives a guide progress screen: it sets
 * the circular progress and a percent label and swaps description text at 20, 40, 60 and 100. At
 * 20, 40 and 60 it pauses the animator held in extra and posts a RunnableDispatcher 500 ms later.
 * At 100 it also sets the footer text and posts an ActionRunnable after 300 ms.
 */
package app.today;

import app.callbacks.ActionRunnable;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.widget.CircularProgressView;

import app.guide.GuideProgressFragment;
import app.handler.RunnableDispatcher;
import app.session.IapManager;

public final class ProgressAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public ProgressAnimatorUpdate(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object extra = this.extra;
        Object target = this.target;

        // Mode 0 expects a TodayAdapter and an IntRef; other modes expect a GuideProgressFragment
        // and a ValueAnimator, and a mismatch throws ClassCastException.
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, IapManager.decodeString("", ""));
                Object animatedValue = animator.getAnimatedValue();
                // The animated value must be an Integer; an animator that yields floats fails at
                // the cast.
                kotlin.jvm.internal.Intrinsics.checkNotNull(animatedValue, IapManager.decodeString("", ""));
                int intValue = (Integer) animatedValue;

                TodayAdapter adapter = (TodayAdapter) target;
                RecyclerView recyclerView = adapter.getRecyclerView();
                kotlin.jvm.internal.Ref.IntRef intRef = (kotlin.jvm.internal.Ref.IntRef) extra;
                // Scrolls by the difference since the last frame. Example: stored 0 and value 30
                // give scrollBy(0, -30); the next value 50 gives scrollBy(0, -20), so the total is
                // the negative of the overall change.
                recyclerView.scrollBy(0, intRef.element - intValue);
                // Storing the value makes the next frame scroll only the new part. The IntRef must
                // start at the animator's first value, or the first frame jumps.
                intRef.element = intValue;
                return;
            }
            default: {
                GuideProgressFragment guideProgressFragment = (GuideProgressFragment) target;
                ValueAnimator valueAnimator = (ValueAnimator) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, IapManager.decodeString("", ""));

                // Any exception in this mode, including an uninitialized view, is caught, so that
                // frame's remaining updates are skipped without stopping the animation.
                try {
                    Object animatedValue = animator.getAnimatedValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(animatedValue, IapManager.decodeString("", ""));
                    int intValue = (Integer) animatedValue;
                    CircularProgressView circularProgressView = guideProgressFragment.progressView;
                    if (circularProgressView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                    circularProgressView.setProgress(intValue);
                    TextView textView = guideProgressFragment.titleView;
                    if (textView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                    // The label is the raw integer with a percent sign, for example 45 gives
                    // "45%".
                    textView.setText(intValue + "%");
                    // Only the exact values 20, 40, 60 and 100 change the description; every other
                    // value updates just the progress and the label.
                    if (intValue != 20) {
                        if (intValue != 40) {
                            if (intValue != 60) {
                                if (intValue == 100) {
                                    TextView textView2 = guideProgressFragment.descriptionView;
                                    if (textView2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                        throw null;
                                    }
                                    // The string resource text gets an exclamation mark appended.
                                    textView2.setText(guideProgressFragment.getString(2131886344) + "!");
                                    TextView textView3 = guideProgressFragment.footerView;
                                    if (textView3 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                        throw null;
                                    }
                                    textView3.setText(guideProgressFragment.getString(2131886388));
                                    // The ActionRunnable with code 8 runs on the main thread 300
                                    // ms after 100 is reached.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(guideProgressFragment, 8), 300L);
                                }
                            } else {
                                TextView textView4 = guideProgressFragment.descriptionView;
                                if (textView4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                    throw null;
                                }
                                textView4.setText(guideProgressFragment.getString(2131886387));
                            }
                        } else {
                            TextView textView5 = guideProgressFragment.descriptionView;
                            if (textView5 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                throw null;
                            }
                            textView5.setText(guideProgressFragment.getString(2131886386));
                        }
                    } else {
                        TextView textView6 = guideProgressFragment.descriptionView;
                        if (textView6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }
                        textView6.setText(guideProgressFragment.getString(2131886385));
                    }
                    // Pause briefly at each intermediate step before continuing
                    if (intValue == 20 || intValue == 40 || intValue == 60) {
                        // The pause acts on the animator held in extra, not on the one passed to
                        // this callback, and the dispatcher gets that animator with code 11.
                        valueAnimator.pause();
                        new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(valueAnimator, 11), 500L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

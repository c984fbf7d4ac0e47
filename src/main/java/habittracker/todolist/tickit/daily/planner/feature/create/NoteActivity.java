/*
 * Shows a sheet that slides up from below the screen over a mask that fades in, and slides it back
 * down to close. initViews posts showContent to the main looper, so the slide-in starts after the
 * current main-thread work, then wires the save button and mask to ClickHandler. Those clicks and
 * the back key all reach animateOut, whose HideListener can finish the activity once the 300 ms
 * animation ends. Every method here looks views up through findView, which caches them by id in
 * viewCache.
 */
package habittracker.todolist.tickit.daily.planner.feature.create;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import habittracker.todolist.tickit.daily.planner.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.base.ToolbarActivity;
import util.DensityUtil;

public final class NoteActivity extends ToolbarActivity {
    /**
     * Created lazily by findView. A null lookup result is stored too, but get then returns null,
     * so that id is searched again on the next call.
     */
    public HashMap viewCache;

    // Runs when the slide-out animation ends: optionally closes the screen and detaches itself
    public static final class HideListener extends AnimatorListenerAdapter {
        public final NoteActivity activity;
        public final boolean finishOnEnd;

        public HideListener(NoteActivity activity, boolean finishOnEnd) {
            this.activity = activity;
            this.finishOnEnd = finishOnEnd;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Finish only when asked; with false the sheet stays offscreen and the activity stays
            // open.
            if (finishOnEnd) {
                this.activity.finish();
            }
            ((ConstraintLayout) this.activity.findView(R.id.contentLy)).animate().setListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is Android's back key. The press is consumed only when the mask alpha is
        // exactly 1, that is, after the fade-in has finished. While either animation is running
        // the alpha is between 0 and 1, so default back handling runs.
        if (keyCode == 4) {
            View findView = findView(R.id.maskView);
            Intrinsics.checkNotNullExpressionValue(findView, "maskView");
            if (findView.getAlpha() == 1.0f) {
                animateOut(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fades the mask to 0 and moves the sheet down by one screen height, both over 300 ms. The
     * listener on the sheet's animator decides whether to finish.
     */
    public final void animateOut(boolean finishOnEnd) {
        findView(R.id.maskView).animate().alpha(0.0f).setDuration(300).start();
        ((ConstraintLayout) findView(R.id.contentLy)).animate().translationY((float) DensityUtil.getScreenHeight(this)).setListener(new HideListener(this, finishOnEnd)).setDuration(300).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    public void initViews() {
        applyLightStatusBar();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                NoteActivity.showContent(NoteActivity.this);
            }
        });
        TextView textView = (TextView) findView(R.id.btnSave);
        textView.setOnClickListener(new ClickHandler(0, this));
        View findView = findView(R.id.maskView);
        findView.setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * The first call for an id runs findViewById and stores the result. Later calls with that id
     * return the stored view without searching the hierarchy.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final void showContent(NoteActivity activity) {
        activity.findView(R.id.maskView).animate().alpha(1.0f).setDuration(300).start();
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(R.id.contentLy);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "contentLy");
        // setY puts the sheet's top at the screen height, just below the visible area, before it
        // becomes visible, so it never flashes in its resting spot. Animating translationY back to
        // 0 then returns it to its layout position.
        constraintLayout.setY((float) DensityUtil.getScreenHeight(activity));
        ConstraintLayout constraintLayout2 = (ConstraintLayout) activity.findView(R.id.contentLy);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "contentLy");
        constraintLayout2.setVisibility(View.VISIBLE);
        ((ConstraintLayout) activity.findView(R.id.contentLy)).animate().translationY(0.0f).setDuration(300).start();
    }

    public static final void hide(NoteActivity activity, boolean finishOnEnd) {
        activity.animateOut(finishOnEnd);
    }
}

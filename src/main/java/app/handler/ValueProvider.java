/*
 * Produces a value on demand, as a Kotlin Function0, according to kind. Kind 0 reads an int extra
 * from a SoundEffectActivity's intent, with 0 when it is absent. Kind 1 moves a tracked ad view
 * into the timer screen's container and returns Unit. Kind 2 builds a HabitColorAdapter from a
 * color dialog's items and access flag, and any other kind builds an EmojiAdapter over a note
 * popup's emoji list. onLoaded and notifyViewed only call invoke, so they yield the same value for
 * a given kind.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdHelper;
import app.ads2.AdViewTracker;
import databinding.TimerBinding;
import model.ButtonItem;
import app.habit.dialogs.ColorPickerDialog;
import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitColorAdapter;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;

import java.util.List;

/**
 * 创建各种辅助对象
 */
public final class ValueProvider implements Function0 {
    public final int kind;

    public final Object target;

    public ValueProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The names the banner loaders call it by.
    public final Object onLoaded() {
        return invoke();
    }

    public final Object notifyViewed() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((SoundEffectActivity) obj).getIntent().getIntExtra(IapManager.decodeString("", ""), 0));

            case 1: {
                TimerActivity.Companion companion = TimerActivity.companion;
                TimerActivity activity = (TimerActivity) obj;
                activity.getBinding();
                AdViewTracker tracker = (AdViewTracker) AdViewTracker.lazyInit.getValue();
                TimerBinding binding = activity.getBinding();
                IapManager.decodeString("", "");
                ViewGroup adContainer = binding.adContainer;
                tracker.getClass();
                // Only on screens wider than 480px and when ads are not removed
                showAd:
                {
                    // widthPixels counts physical pixels, so the 480 limit is not
                    // density-independent.
                    if (activity.getResources().getDisplayMetrics().widthPixels > 480) {
                        AdHelper.INSTANCE.getClass();
                        if (!AdHelper.isAdFree()) {
                            try {
                                // shown is set as soon as both checks pass, even when no ad view
                                // exists yet to attach.
                                tracker.shown = true;
                                if (tracker.adView == null) {
                                    // With no ad view yet, the labelled break skips every layout
                                    // change and Unit is still returned.
                                    break showAd;
                                }
                                adContainer.removeAllViews();
                                View adView = tracker.adView;
                                ViewGroup group = null;
                                ViewParent parent;
                                if (adView != null) {
                                    parent = adView.getParent();
                                } else {
                                    parent = null;
                                }
                                // A View can have only one parent, and addView throws if the child
                                // is still attached elsewhere. The ad view is therefore detached
                                // by emptying its old parent, which also removes any other
                                // children there.
                                if (parent instanceof ViewGroup) {
                                    group = (ViewGroup) parent;
                                }
                                if (group != null) {
                                    group.removeAllViews();
                                }
                                adContainer.addView(tracker.adView);
                            } catch (Exception e) {
                                // Any failure while moving the view skips both the visibility
                                // change and the spacer resize.
                                e.printStackTrace();
                                break showAd;
                            }
                            // Only after the ad view is attached is the container made visible and
                            // the bottom spacer resized to a dimension resource's height.
                            activity.getBinding().adContainer.setVisibility(View.VISIBLE);
                            TimerBinding binding2 = activity.getBinding();
                            IapManager.decodeString("", "");
                            View bottomSpace = binding2.bottomSpace;
                            ViewGroup.LayoutParams layoutParams = bottomSpace.getLayoutParams();
                            if (layoutParams == null) {
                                // The spacer must already have layout params from its
                                // ConstraintLayout parent: missing params throw here, and any
                                // other type fails the cast below.
                                throw new NullPointerException(IapManager.decodeString("", ""));
                            }
                            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                            params.height = activity.getResources().getDimensionPixelSize(2131165754);
                            bottomSpace.setLayoutParams(params);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 2:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
                // The adapter is built from the current colorItems and fullAccess values when this
                // runs.
                return new HabitColorAdapter((List) colorPickerDialog.colorItems.getValue(), (Boolean) colorPickerDialog.fullAccess.getValue());
            default:

                NotePopup notePopup = (NotePopup) obj;

                // The popup's emoji list is passed straight to the adapter together with the
                // layout resource.
                List<ButtonItem> mEmojiList = notePopup.getEmojiList();

                return new habittracker.todolist.tickit.daily.planner.feature.create.EmojiAdapter(2131558529, mEmojiList);

        }
    }

}

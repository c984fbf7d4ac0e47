/*
 * Runs one of twelve deferred actions, chosen by kind, on the stored target cast to the type its
 * branch expects. The branches refresh the reminder sound label, recreate an activity (through
 * reflection on some API levels below 28), swap progress for content, dismiss a sheet, clear a
 * released flag, stop a viewability tracker, fail a selector launch task, scroll an edit screen,
 * redraw a star-rating bitmap, and resume an animator. A kind paired with a target of another type
 * throws ClassCastException when run.
 */
package app.handler;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.ui2.ViewabilityTracker;
import app.content.ContentContainer;
import app.content.ContentView;
import app.credentials.SelectorLaunchException;
import app.databinding.ReminderBinding;
import app.guide.GuideProgressFragment;
import app.log.DebugLogger;
import app.rating.RatingView;
import app.selector.UiLauncher;
import app.ui.PageHolder;
import app.ui.SheetHolder;
import util.DensityUtil;
import app.view.Releasable;
import app.window.ActivityRecreateHelper;
import app.window.CleanupRunnable;
import app.window.PostRunnable;

import kotlin.reflect.KProperty;

// Shared runnable; kind selects which target's action runs.
public final class RunnableDispatcher implements Runnable {
    /**
     * Branch selector: 0 to 10 each have their own case, and any other value resumes a
     * ValueAnimator.
     */
    public final int kind;

    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                // The label is blank when sound is off, a fixed string when soundId is 0, and
                // otherwise the name resource that getNameRes returns for that sound id.
                if (!reminderActivity.soundEnabled) {
                    reminderActivity.getBinding().soundLabel.setText("");
                } else if (reminderActivity.soundId == 0) {
                    reminderActivity.getBinding().soundLabel.setText(2131886277);
                } else {
                    ReminderBinding binding = reminderActivity.getBinding();
                    ArrayList<Integer> resIdList = PellaVoUtils.resIdList;
                    binding.soundLabel.setText(PellaVoUtils.getNameRes(reminderActivity.soundId));
                }
                return;
            }
            case 1:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone rather than recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                // From API 28 up, plain recreate() is used. Below 28, API 26 and 27 need the
                // reflected execute method, and the code falls back to recreate() without it or
                // when both thread fields are null.
                if (i < 28) {
                    Class<?> cls = ActivityRecreateHelper.activityClass;
                    boolean z = true;
                    if (i != 26 && i != 27) {
                        z = false;
                    }
                    Method method = ActivityRecreateHelper.executeMethod;
                    if (z && method == null) {
                        activity.recreate();
                        return;
                    }
                    if (ActivityRecreateHelper.mainThreadField == null && ActivityRecreateHelper.activityThreadField == null) {
                        activity.recreate();
                        return;
                    }
                    // Relaunch through the activity thread via reflection; any failure falls back to recreate().
                    try {
                        // Both reflected reads must return non-null or the activity is simply
                        // recreated; any Throwable thrown on the reflective path also ends in
                        // recreate().
                        Object obj2 = ActivityRecreateHelper.activityRecordField.get(activity);
                        if (obj2 == null) {
                            activity.recreate();
                            return;
                        }
                        Object obj3 = ActivityRecreateHelper.launchedActivitiesField.get(activity);
                        if (obj3 == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        ActivityRecreateHelper.LifecycleCallback lifecycleCallback = new ActivityRecreateHelper.LifecycleCallback(activity);
                        // The lifecycle callback is registered and a PostRunnable carrying the
                        // activity record is posted to the main handler before the relaunch, and
                        // the finally block always posts a CleanupRunnable with the application
                        // and callback, even when invoke throws.
                        application.registerActivityLifecycleCallbacks(lifecycleCallback);
                        Handler handler = ActivityRecreateHelper.mainHandler;
                        handler.post(new PostRunnable(lifecycleCallback, obj2));
                        try {
                            boolean z2 = i == 26 || i == 27;
                            try {
                                if (z2) {
                                    // On API 26 and 27 the reflected method is invoked on the
                                    // launched-activities object with the record and fixed null,
                                    // zero and false arguments; below 26 the activity is recreated
                                    // directly while the callback is registered.
                                    method.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                handler.post(new CleanupRunnable(application, lifecycleCallback));
                            }
                        } catch (Throwable unused) {
                            activity.recreate();
                        }
                    } catch (Throwable unused2) {
                        activity.recreate();
                    }
                } else {
                    Class<?> cls = ActivityRecreateHelper.activityClass;
                    activity.recreate();
                }
                return;
            case 2:
                androidx.activity.o_2.a((androidx.activity.o_2) obj);
                return;
            case 3: {
                ContentView contentView = (ContentView) obj;
                // The container listener is notified only while the view is not yet attached.
                if (!contentView.attached) {
                    ContentContainer.ContainerListener containerListener = contentView.containerListener;
                    containerListener.notifyContent(contentView);
                    return;
                }
                return;
            }
            case 4: {
                SheetHolder sheetHolder = (SheetHolder) obj;
                sheetHolder.dismiss();
                return;
            }
            case 5: {
                PageHolder pageHolder = (PageHolder) obj;
                pageHolder.content.setVisibility(View.VISIBLE);
                pageHolder.progress.setVisibility(View.INVISIBLE);
                return;
            }
            case 6: {
                Releasable releasable = (Releasable) obj;
                releasable.setReleased(false);
                return;
            }
            case 7: {
                com.my.target.E_2 targetView = (com.my.target.E_2) obj;
                // Runs only while x is true and sets it false at the end, so later runs do nothing
                // until x is set again; in between, the tracker is disabled and reset.
                if (!targetView.x) {
                    return;
                }
                targetView.m();
                ViewabilityTracker visibilityTracker = targetView.d;
                visibilityTracker.setEnabled(false);
                visibilityTracker.reset();
                targetView.x = false;
                return;
            }
            case 8: {
                ((UiLauncher) obj).getTask().setException(new SelectorLaunchException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            }
            case 9: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj;
                // Scrolls down by 100 dp, converted to pixels for this activity's display density.
                habitEditActivity.getBinding().scrollView.smoothScrollBy(0, DensityUtil.dpToPx(habitEditActivity, 100.0f));
                return;
            }
            case 10: {
                RatingView ratingView = (RatingView) obj;
                // Nothing is drawn while starSize is zero or negative, and dirty stays set.
                if (ratingView.starSize > 0) {
                    // For a rating of 3.6: floor = 3 filled stars, ceil(5 - 3.6) = 2 grey stars,
                    // and 3.6 - 3 = 0.6 >= 0.2 turns on the partial fill; fractions under 0.2 show
                    // only as grey.
                    int floor = (int) Math.floor(ratingView.rating);
                    int ceil = (int) Math.ceil(5.0f - ratingView.rating);
                    boolean z3 = ((float) ratingView.rating) - ((float) floor) >= 0.2f;
                    try {
                        // The bitmap is wide enough for five stars with their spacing and one star
                        // tall; on OutOfMemoryError the failure is logged and the redraw is
                        // skipped, leaving dirty unchanged.
                        ratingView.ratingBitmap = Bitmap.createBitmap((int) ((ratingView.starSize + ratingView.starSpacing) * 5.0f), ratingView.starSize, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError unused3) {
                        DebugLogger.logError(null, "StarsRatingView: Unable to create rating bitmap because of OOME");
                        return;
                    }
                    Canvas canvas = new Canvas(ratingView.ratingBitmap);
                    int i2 = ratingView.starSize;
                    Paint paint = RatingView.starPaint;
                    paint.setColor(-552162);
                    canvas.drawPath(ratingView.buildStarPath(i2 / 2, 0, floor), paint);
                    int i3 = ratingView.starSize;
                    // Grey stars start after the filled ones, at (starSize + starSpacing)
                    // multiplied by floor; with 40 px stars, 8 px spacing and floor 3 that is 144
                    // px.
                    int i4 = (int) ((i3 + ratingView.starSpacing) * floor);
                    paint.setColor(-3355444);
                    canvas.drawPath(ratingView.buildStarPath(i3 / 2, i4, ceil), paint);
                    // Partial star: draw a full star into a bitmap as wide as the fraction.
                    if (z3) {
                        int i5 = ratingView.starSize;
                        double d = ratingView.rating;
                        float floor2 = (float) (d - Math.floor(d));
                        paint.setColor(-552162);
                        Path buildStarPath = ratingView.buildStarPath(i5 / 2, 0, 1);
                        // The partial bitmap is starSize multiplied by the fraction wide, so a
                        // full star drawn into it is clipped. For example, 40 px stars at 0.6 give
                        // 24 px, drawn over the first grey star.
                        Bitmap createBitmap = Bitmap.createBitmap((int) (i5 * floor2), i5, Bitmap.Config.ARGB_8888);
                        new Canvas(createBitmap).drawPath(buildStarPath, paint);
                        canvas.drawBitmap(createBitmap, (Rect) null, new Rect(i4, 0, (int) (i4 + i5 * floor2), i5), paint);
                    }
                    ratingView.invalidate();
                    // dirty is cleared only after a complete redraw.
                    ratingView.dirty = false;
                }
                return;
            }
            default: {
                ((ValueAnimator) obj).resume();
                return;
            }
        }
    }
}

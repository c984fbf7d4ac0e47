/*
 * Runs one of nine deferred UI or cleanup actions, chosen by an integer id, against a target
 * object, so a single Runnable class can be posted for many screens. The caller must pair each id
 * with a target of the type its case casts to, or run() throws ClassCastException. Ids 0 through 8
 * have their own cases, and any other id falls to the default, which treats the target as
 * NewUserGuideActivity. Apart from the two final fields, the cases read and write only static
 * instances such as AppSettings, CounterPrefs and DebugPrefs.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import app.prefs.PreferenceDelegate;
import app.session.IapManager;
import util.DensityUtil;
import base.BaseViewModel;
import prefs.CounterPrefs;
import app.debug.DebugPrefs;
import app.coroutines.AppDispatchers;
import coroutines.ContextSwitcher;
import app.journey.databinding.JoinRiteBinding;
import com.app.hubert.guide.core.Builder;
import app.content.ContentView;
import com.app.hubert.guide.model.GuidePage;
import app.lifecycle.ViewModelScopes;
import app.support.OfflineGuide;
import app.release.Releasable;
import app.settings.AppSettings;
import app.databinding.HabitEditBinding;
import app.media.hls.Refreshable;
import app.guide.GuideBaseFragment;
import app.guide.GuideProgressFragment;
import app.guide.GuideStartTimeFragment;
import app.guide.GuideDefaultFragment;
import app.guide.SaveGuideHabitAction;
import app.guide.TargetHabit;
import app.journey.viewmodel.JoinRiteAnimationListener;
import app.today.HabitItem;
import app.today.HabitListEntry;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;

import java.util.ArrayList;

/**
 * Runnable that runs one of several deferred UI actions on its target,
 * selected by the action id.
 */
public final class ActionRunnable implements Runnable {
   /**
    * Picks the case in run(). It is fixed at construction, so a posted instance always performs
    * the same action however often it runs.
    */
   public final int actionId;
   /**
    * Receiver of the action. Its runtime type must match the cast made by the case that actionId
    * selects.
    */
   public final Object target;

   public ActionRunnable(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.actionId) {
         case 0: {
            // Shows the Today tutorial on the first habit item, or reloads until that item is laid out
            TodayFragment fragment = (TodayFragment)this.target;

            // The first habit row may sit at adapter position 0 or 1, so both positions are probed
            // for the frequency view before any tooltip can be anchored.
            View headerView = fragment.adapter.getViewByPosition(0, R.id.h_frequency);
            BaseQuickAdapter adapter = fragment.adapter;

            // When neither row is laid out, the tooltips would have no views to attach to, so the
            // fragment defers through scheduleReload instead of showing a partial guide.
            if (headerView == null && adapter.getViewByPosition(1, R.id.h_frequency) == null) {
               fragment.scheduleReload();
               break;
            }

            AppSettings settings = AppSettings.instance;
            PreferenceDelegate tutorialEnabledPref = AppSettings.tutorialEnabledPref;
            KProperty<Object>[] properties = AppSettings.propertyDelegates;
            // The KProperty at index 20 of the shared delegate array is passed as the property
            // argument to the delegate's getValue, and the result is cast to Boolean.
            boolean tutorialEnabled = (Boolean) tutorialEnabledPref.getValue(settings, properties[20]);
            if (!tutorialEnabled) {
               fragment.scheduleReload();
               break;
            }

            // The shown flag is set before the dialog opens, so later runs skip this block even if
            // the dialog is dismissed right away.
            if (!settings.getOfflineGuideShown()) {
               OfflineGuide offlineGuide = OfflineGuide.getInstance(fragment.requireActivity());
               Intrinsics.checkNotNullExpressionValue(offlineGuide, IapManager.decodeString("", ""));
               if (offlineGuide.shouldShowGuide(fragment.requireActivity())) {
                  settings.setOfflineGuideShown(true);
                  offlineGuide.showGuideDialog(fragment.requireActivity());
               }
            }

            // Returning users skip the Today tutorial unless the debug flag is on. For example, an
            // open count of 2 sets stage 7 and breaks, while an open count of 5 breaks without
            // touching the stage.
            if (settings.getOpenCount() > 0 && !DebugPrefs.INSTANCE.getEnabled()) {
               if (settings.getOpenCount() < 4) {
                  settings.setStage(7);
               }
               break;
            }

            // Any exception while the guide is being built sets stage 6 instead of propagating out
            // of run().
            try {
               // The Ref wrappers let TodayGuideFinishRunnable share the chosen row index and row
               // view below.
               Ref.IntRef position = new Ref.IntRef();
               Ref.ObjectRef itemView = new Ref.ObjectRef<>();
               // Row 0 is queried again here. If it is missing, position becomes 1, so the data
               // entry read below matches the row view that was found.
               if ((itemView.element = adapter.getViewByPosition(0, R.id.h_frequency)) == null) {
                  position.element = 1;
                  View secondView = adapter.getViewByPosition(1, R.id.h_frequency);
                  if (secondView == null) {
                     // Returning exits the same way as break, because nothing follows the switch
                     // in run().
                     return;
                  }

                  itemView.element = secondView;
               }

               // The position must index into the data list. For example, with position 1 and only
               // one entry, no guide is built.
               if (adapter.getData() != null && adapter.getData().size() > position.element) {
                  MultiItemEntity entry = (HabitListEntry)adapter.getData().get(position.element);
                  // Only entries of item type 0 are cast to HabitItem, and every other type gets
                  // no guide.
                  if (entry.getItemType() == 0) {
                     IapManager.decodeString("", "");
                     HabitItem item = (HabitItem)entry;
                     Activity activity = fragment.requireActivity();

                     Builder builder = new Builder();
                     builder.guidePages = new ArrayList<>();
                     builder.activity = activity;
                     IapManager.decodeString("", "");
                     builder.label = IapManager.decodeString("", "");
                     builder.alwaysShow = true;
                     View blockIcon = ((View)itemView.element).findViewById(R.id.container_layout);
                     View habitIcon = ((View)itemView.element).findViewById(R.id.iv_icon);
                     View contentView = ((View)itemView.element).findViewById(R.id.h_content);
                     Intrinsics.checkNotNull(blockIcon);
                     String tipText = fragment.getString(R.string.daily_today_guild_1);
                     Intrinsics.checkNotNullExpressionValue(tipText, IapManager.decodeString("", ""));
                     // Pages are added in the order they are shown: the row block, the icon, an
                     // optional frequency hint, then the content area. Each page anchors its tip
                     // text to one view inside the row.
                     GuidePage blockIconStep = fragment.createTooltipBuilder(blockIcon, 2131887098, tipText);
                     builder.guidePages.add(blockIconStep);
                     Intrinsics.checkNotNull(habitIcon);
                     tipText = fragment.getString(R.string.today_tip_icon_title);
                     Intrinsics.checkNotNullExpressionValue(tipText, IapManager.decodeString("", ""));
                     GuidePage habitIconStep = fragment.createTooltipBuilder(habitIcon, 2131887100, tipText, 14.0F, -3.0F, 0);
                     builder.guidePages.add(habitIconStep);
                     // A habit with frequency 1 gets an extra page on its card view, and the
                     // fragment's guide step is raised by one. Such a habit therefore sees four
                     // pages instead of three.
                     if (item.habit.frequency == 1) {
                        CardView hintView = (CardView)((View)itemView.element).findViewById(R.id.card_view);
                        Intrinsics.checkNotNull(hintView);
                        tipText = fragment.getString(R.string.daily_today_guild_2, fragment.getString(R.string.custom_times));
                        Intrinsics.checkNotNullExpressionValue(tipText, IapManager.decodeString("", ""));
                        GuidePage hintStep = fragment.createTooltipBuilder(hintView, 2131887102, tipText);
                        builder.guidePages.add(hintStep);
                        fragment.setGuideStep(fragment.getGuideStep() + 1);
                     }

                     Intrinsics.checkNotNull(contentView);
                     tipText = fragment.getString(R.string.daily_editor_guide);
                     Intrinsics.checkNotNullExpressionValue(tipText, IapManager.decodeString("", ""));
                     GuidePage contentStep = fragment.createTooltipBuilder(contentView, 2131887104, tipText);
                     builder.guidePages.add(contentStep);
                     // The page-change listener receives the same row view, position and item that
                     // built the pages, while the guide-change listener gets only the fragment.
                     builder.onPageChangedListener = new TodayGuideFinishRunnable(fragment, itemView, position, item);
                     builder.onGuideChangedListener = new TodayGuideDismissRunnable(fragment);
                     fragment.setHabitGuide(builder.build());
                     fragment.getHabitGuide().show();
                     // The Today guide is recorded only after show() returns. If an earlier step
                     // throws, this value stays unset and stage 6 is set instead.
                     settings.setTodayGuide(1);
                  }
               }
            } catch (Exception e) {
               AppSettings.instance.setStage(6);
            }
            break;
         }
         case 1: {
            // Fades out the intro and reveals the content of JoinRiteActivity
            KProperty<Object>[] delegatedProperties = JoinRiteActivity.delegatedProperties;
            JoinRiteActivity activity = (JoinRiteActivity)this.target;

            // The splash fades from opaque to transparent over 1000 ms. fillAfter keeps it
            // transparent after the animation ends instead of snapping back, and the listener
            // receives the animation's events.
            Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
            fadeOut.setDuration(1000L);
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new JoinRiteAnimationListener(activity));
            activity.getBinding().splashView.startAnimation(fadeOut);
            // The content view is made visible before its alpha animation starts, otherwise the
            // fade-in would run on a view that is not shown.
            activity.getBinding().contentView.setVisibility(View.VISIBLE);
            activity.getBinding().contentView.animate().alpha(1.0F).setDuration(1000L).start();
            // The intro texts, footer and icon fade out over 600 ms, which is shorter than the
            // 1000 ms content fade-in. Over the same 600 ms the button and tip fade in.
            activity.getBinding().titleView.animate().alpha(0.0F).setDuration(600L).start();
            activity.getBinding().subtitleView.animate().alpha(0.0F).setDuration(600L).start();
            activity.getBinding().descriptionView.animate().alpha(0.0F).setDuration(600L).start();
            activity.getBinding().footerView.animate().alpha(0.0F).setDuration(600L).start();
            activity.getBinding().iconView.animate().alpha(0.0F).setDuration(600L).start();
            activity.getBinding().buttonView.animate().alpha(1.0F).setDuration(600L).start();
            activity.getBinding().tipView.animate().alpha(1.0F).setDuration(600L).start();
            JoinRiteBinding binding = activity.getBinding();
            IapManager.decodeString("", "");
            PellaVoUtils.showDelayedTip(activity, binding.tipContainer);
            break;
         }
         case 2: {
            // Cases 2, 3 and 5 only forward to one call or one field on the target, on whatever
            // thread runs this runnable.
            Refreshable refreshable = (Refreshable)this.target;
            refreshable.refresh();
            break;
         }
         case 3: {
            ContentView contentView = (ContentView)this.target;
            // Only the field is set here, and no further call is made on the view.
            contentView.ready = true;
            break;
         }
         case 4: {
            com.google.firebase.storage.q_2 storageJob = (com.google.firebase.storage.q_2)this.target;

            // a() sits in finally, so it runs whether or not f() throws. An exception from f()
            // still leaves run() after a() completes.
            try {
               storageJob.f();
            } finally {
               storageJob.a();
            }
            break;
         }
         case 5: {
            Releasable releasable = (Releasable)this.target;
            releasable.release();
            break;
         }
         case 6: {
            // Scrolls the habit editor down by 100dp
            KProperty<Object>[] delegatedProperties = HabitEditActivity.delegates;
            HabitEditActivity activity = (HabitEditActivity)this.target;
            HabitEditBinding binding = activity.getBinding();
            // The pixel value returned for 100 dp is used as the vertical delta. The horizontal
            // delta stays 0, so the editor scrolls only downward.
            int dp = DensityUtil.dpToPx(activity, 100.0F);
            binding.scrollView.smoothScrollBy(0, dp);
            break;
         }
         case 7: {
            // Animates the start time guide views in
            GuideStartTimeFragment fragment = (GuideStartTimeFragment)this.target;
            // Each view field is null-checked separately, and every view gets its own newly
            // created Animation instead of sharing one.
            View timePicker = fragment.timePicker;
            if (timePicker != null) {
               timePicker.startAnimation(GuideBaseFragment.createFadeSlideAnimation(fragment));
            }

            View titleView = fragment.titleView;
            if (titleView != null) {
               titleView.startAnimation(GuideBaseFragment.createFadeSlideAnimation(fragment));
            }

            View subtitleView = fragment.subtitleView;
            if (subtitleView != null) {
               subtitleView.startAnimation(GuideBaseFragment.createFadeSlideAnimation(fragment));
            }
            break;
         }
         case 8: {
            // Builds the guide's target habit and saves it in the background
            CounterPrefs counterPrefs = CounterPrefs.instance;
            int count = counterPrefs.getCount();
            GuideProgressFragment fragment = (GuideProgressFragment)this.target;
            TargetHabit targetHabit;
            // A count of 0 uses the saved habit name with value 36's sibling 39, a count of 10
            // uses a fixed string with 36, and any other count, for example 3, calls
            // getTargetHabit(level, 3).
            if (count != 0) {
               if (count != 10) {
                  targetHabit = fragment.getTargetHabit(counterPrefs.getLevel(), counterPrefs.getCount());
               } else {
                  String habitName = fragment.getString(R.string.daily_shelf_indent_max_hybrid_5);
                  Intrinsics.checkNotNullExpressionValue(habitName, IapManager.decodeString("", ""));
                  // Both fixed cases take the first icon id, so getIconIds must not be empty or
                  // get(0) throws.
                  int iconId = ((Number)fragment.getIconIds().get(0)).intValue();
                  targetHabit = new TargetHabit(0L, habitName, 36, false, iconId);
               }
            } else {
               AppSettings settings = AppSettings.instance;
               // Index 1 of the delegate array is the property argument for the habit-name
               // delegate, whose value is cast to String.
               String habitName = (String)AppSettings.habitNamePref.getValue(settings, AppSettings.propertyDelegates[1]);
               int iconId = ((Number)fragment.getIconIds().get(0)).intValue();
               targetHabit = new TargetHabit(0L, habitName, 39, false, iconId);
            }

            BaseViewModel viewModel = fragment.getViewModel();
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // only marks that the branch ends.
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
               throw null;
            }

            // The cast requires getViewModel to return a GuideDefaultFragment at this point.
            GuideDefaultFragment guideViewModel = (GuideDefaultFragment)viewModel;
            Activity activity = fragment.requireActivity();
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(targetHabit, "targetHabit");
            // The save is launched in the view model's scope on AppDispatchers.io, so run()
            // returns before the habit is stored and the main thread is not blocked.
            ContextSwitcher.launch(ViewModelScopes.getViewModelScope(guideViewModel), AppDispatchers.io, new SaveGuideHabitAction(targetHabit, activity, null), 2);
            break;
         }
         default: {
            // Dismisses the progress dialog if it is still showing
            NewUserGuideActivity activity = (NewUserGuideActivity)this.target;
            Dialog progressDialog = activity.progressDialog;
            // isShowing keeps dismiss from being called on a dialog that is already closed. The
            // field is read and null-checked a second time just before dismiss.
            if (progressDialog != null && progressDialog.isShowing()) {
               Dialog dialog = activity.progressDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            }
            break;
         }
      }
   }
}

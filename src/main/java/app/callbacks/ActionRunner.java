/*
 * Runs one deferred action, chosen by kind, on the target and payload given at construction; each
 * branch casts both to the types it needs. Kind 0 positions a preview over the habit popup,
 * dismisses the popup and may attach a tutorial guide to the fragment. Kind 1 restarts the app
 * from the splash screen. Kind 5 schedules navigation after a random delay, and kind 10 checks the
 * device for root and records the result in a map. The other kinds pass the payload on to members
 * of the target, and every value outside 0 to 11 takes the final branch.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.activity.ActivityStack;
import app.util.AppUtils;
import app.debug.DebugPrefs;
import util.DensityUtil;
import app.settings.AppSettings;
import app.signin.TaskDispatcher;
import app.startup.ViewNavigator;
import app.today.HabitItem;
import app.today.HabitListEntry;
import app.ui2.RootStatusHolder;
import app.session.IapManager;
import text.StringConcat;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class ActionRunner implements Runnable {
  /**
   * Selects the branch of run(); any value other than 0 to 11 goes to the final branch.
   */
  public final int kind;
  /**
   * The object acted upon; each branch casts it to the type it expects, so a kind paired with a
   * target of another type fails with a ClassCastException when run.
   */
  public final Object target;
  /**
   * Second argument for the branch, cast the same way as target.
   */
  public final Object payload;

  public ActionRunner(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }


  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // place the preview where the habit setting popup is shown
        int popupX = 0, popupY = 0;
        // getLocationOnScreen overwrites both slots with the content view's screen x and y in
        // pixels, so the zero start values are never used.
        int result[] = new int[]{popupX, popupY};
        BasePopupWindow popup = (HabitSettingPopup) target;
        popup.getContentView().getLocationOnScreen(result);
        TodayFragment fragment = (TodayFragment) payload;
        View addButton = fragment.popupPreview;
        // Kotlin lateinit check: an unset preview view throws here instead of being positioned.
        if (addButton == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
          throw null;
        }
        addButton.setTranslationX(result[0]);
        addButton = fragment.popupPreview;
        if (addButton == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
          throw null;
        }
        addButton.setTranslationY(result[1]);
        // In two-pane layout the x translation is reduced by half the display width. For example,
        // a popup at x 1400 on a 2000-pixel display gives a translation of 400; the division is
        // integer, so an odd width drops the half pixel.
        if (AppUtils.isTwoPane(fragment.requireActivity())) {
          // shift left by half of the screen width
          Point sizePoint = new Point();
          fragment.requireActivity().getWindowManager().getDefaultDisplay().getSize(sizePoint);
          addButton = fragment.popupPreview;
          if (addButton == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
            throw null;
          }
          addButton.setTranslationX(addButton.getTranslationX() - sizePoint.x / 2);
        }
        addButton = fragment.popupPreview;
        if (addButton == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
          throw null;
        }
        addButton.setVisibility(View.VISIBLE);
        BaseQuickAdapter adapter = fragment.adapter;
        int itemCount = adapter.getItemCount();
        // With an empty list the mark and time keep their previous values, and the flow goes
        // straight on to dismissing the popup.
        if (itemCount > 0) {
          int pre = 0;
          // skip the first position when its row has no emoji view
          if (adapter.getViewByPosition(0, R.id.iv_icon) == null) {
            pre = 1;
          }

          // If the list has no entry at the chosen position, the method returns here, so the popup
          // stays shown and no guide is built.
          if (adapter.getData() == null || adapter.getData().size() <= pre) {
            return;
          }
          HabitListEntry item = (HabitListEntry) adapter.getData().get(pre);
          // Only a HabitItem carries a record status. The mark is hidden for status 0 and shown
          // otherwise, and the time label is the default hour followed by :00, for example 8:00.
          if (item != null && item instanceof HabitItem) {
            View addIcon = fragment.previewMark;
            if (addIcon == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
              throw null;
            }
            addIcon.setVisibility(((HabitItem) item).habit.habitRecord.getStatus() == 0 ? View.GONE : View.VISIBLE);
            TextView headerLabel = fragment.previewTime;
            if (headerLabel == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
              throw null;
            }
            headerLabel.setText(AppSettings.INSTANCE.getDefaultHour() + ":00");
          }
        }
        // The popup is dismissed and any guide still attached to the fragment is removed, so the
        // old controller is not left on screen when attachedPopup is replaced below.
        popup.dismiss();
        Controller previousGuide = fragment.attachedPopup;
        if (previousGuide != null) {
          previousGuide.remove();
        }
        AppSettings settings = AppSettings.INSTANCE;
        // The guide is built only when the stored state is 2 or a debug flag forces it. A
        // successful show sets the state to 3, and any exception while building or showing sets it
        // to 6, so the next run does not meet state 2 again unless forced.
        if (settings.getGuideState() == 2 || DebugPrefs.INSTANCE.isGuideForced()) {
          try {
            // create a tutorial component
            final int secondRadius = DensityUtil
              .dpToPx(AppUtils.appContext(), 12.5f);
            final ItemDragCallback listener = new ItemDragCallback(fragment, secondRadius);
            // set up a configuration for it
            HighlightOptions tutorialConfig = new HighlightOptions();
            tutorialConfig.onClickListener = new MultiActionClickListener(fragment, 0);
            tutorialConfig.onHighlightDrewListener = new DispatchAdapter(fragment, 1);
            tutorialConfig.relativeGuide = listener;
            GuidePage tutorialStep = new GuidePage();
            ConstraintLayout condition = fragment.previewLayout;
            if (condition == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
              throw null;
            }
            tutorialStep.addHighLightWithOptions(condition,
              DensityUtil.dpToPx(AppUtils.appContext(), 18.0f),
              DensityUtil.dpToPx(AppUtils.appContext(), 10.0f),
              tutorialConfig);

            // The page inflates its own layout, lists no click-to-dismiss ids and can be cancelled
            // by a tap anywhere.
            tutorialStep.layoutResId = R.layout.pp_tutorial_empty_layout;
            tutorialStep.clickToDismissIds = new int[0];
            tutorialStep.onLayoutInflatedListener = new MultiTypeHandler2Helpers(0);
            tutorialStep.everywhereCancelable = true;
            tutorialStep.backgroundColor = fragment.requireActivity().getResources().getColor(R.color.eh);
            Activity activity = fragment.requireActivity();
            // The builder gets this single page, and the controller it builds is shown at once and
            // kept in attachedPopup, so a later run can remove it.
            Builder builder = new Builder();
            builder.guidePages = new ArrayList<>();
            builder.activity = activity;
            IapManager.decodeString("", "");
            builder.label = IapManager.decodeString("", "");
            builder.alwaysShow = true;
            ((ArrayList) builder.guidePages).add(tutorialStep);
            builder.onGuideChangedListener = new TaskDispatcher(fragment, 1);
            (fragment.attachedPopup = builder.build()).show();
            settings.setGuideState(3);
          } catch (Exception e) {
            AppSettings.INSTANCE.setGuideState(6);
          }
        }
        return;
      }
      case 1: {
        GeneralSettingsActivity gsa = (GeneralSettingsActivity) target;
        Context context = (Context) payload;
        kotlin.reflect.KProperty<Object>[] properties = GeneralSettingsActivity.delegatedProperties;


        // Every tracked activity is finished, the splash screen is started from gsa, then the
        // process is killed and the VM exits. An exception from any of these calls is printed and
        // the branch returns.
        try {
          ActivityStack.finishAll();
          context.startActivity(new Intent(gsa, SplashActivity.class));
          android.os.Process.killProcess(android.os.Process.myPid());
          System.exit(0);
          throw new RuntimeException(IapManager.decodeString("",
            ""));
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      case 2: {
        int resultCode = ((P0.u_2) target).c();
        ((g1.d_2) payload).a(resultCode);
        return;
      }
      case 3: {
        W0.g_2 handler = ((T0.U_2.a_2) target).this$0.h;
        // The payload must be a Pair whose first element is an Integer; both elements are passed
        // on in order.
        Pair pair = (Pair) payload;
        handler.g((Integer) pair.first, (c1.o_2.b_2) pair.second);
        return;
      }
      case 4: {
        V0.i_2 session = (V0.i_2) target;
        int sdkInt = P0.E_2.a_5;
        T0.v_2.b_2 owner = session.b;
        owner.this$0.r.c0((V0.j_2.a_2) payload);
        return;
      }
      case 5: {
        // On API 28 and later the handler posts asynchronous messages, which synchronization
        // barriers do not hold back; older versions use a plain main-looper handler.
        Handler mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
          ? Handler.createAsync(Looper.getMainLooper())
          : new Handler(Looper.getMainLooper());
        // nextInt(1000) yields 0 to 999, so the navigation runs 5000 to 5999 ms later, for example
        // 5372 ms for a draw of 372.
        int randomDelay = new Random().nextInt(Math.max(1000, 1));
        mainHandler.postDelayed(new ViewNavigator((Context) payload,
          2), randomDelay + 5000);
        return;
      }
      case 6: {
        androidx.fragment.app.O_2 controller = (androidx.fragment.app.O_2) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        androidx.fragment.app.O_2.c_2 operation = (androidx.fragment.app.O_2.b_2) payload;
        // only act on an operation that is still in the list
        if (controller.b.contains(operation)) {
          androidx.fragment.app.O_2.c_2.b_2 finalState = operation.a;
          View affectedView = operation.c.Q;
          // Throws a NullPointerException when the fragment has no view, before anything is
          // applied.
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(affectedView, "operation.fragment.mView");
          finalState.a(affectedView, controller.a);
        }
        return;
      }
      case 7: {
        c1.v_2 period = (c1.v_2) target;
        v1.b_2 headers = period.B;
        j1.A_2 seekMap = (j1.A_2) payload;
        period.I = headers == null ? seekMap : new j1.A_2.b_2(-9223372036854775807L);
        if (seekMap.j() == -9223372036854775807L && period.J != -9223372036854775807L) {
          period.I = new c1.u_2(period, period.I);
        }
        period.J = period.I.j();
        boolean unsetDuration = false;
        // K is true only when P is false and the payload's j() equals the constant; L becomes 7 in
        // that case and 1 otherwise.
        if (!period.P && seekMap.j() == -9223372036854775807L) {
          unsetDuration = true;
        }
        period.K = unsetDuration;
        period.L = unsetDuration ? 7 : 1;
        long duration = period.J;
        boolean seekable = seekMap.d();
        boolean flag = period.K;
        period.p.v(duration, seekable, flag);
        // z() runs only while F is false, after the derived values have been passed on.
        if (!period.F) {
          period.z();
        }
        return;
      }
      case 8: {
        h1.m_2 listener = (h1.m_2) target;
        int sdkInt = P0.E_2.a_5;
        T0.v_2 player = listener.b.this$0;
        player.r.W((T0.g_2) payload);
        return;
      }
      case 9:
        ((q0.e_2) target)
          .g().c((k0.n_2) payload);
        return;
      case 10:
        detectRoot();
        return;
      case 11: {
        s0.d_2 request = (s0.d_2) target;
        Throwable error = (Throwable) payload;
        j0.j_2<O5.f_2, k0.f_2> callback = request.f;
        // An unset callback throws; otherwise it receives a new k0.h built from the error message,
        // which may itself be null.
        if (callback == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
          throw null;
        }
        callback.c(new k0.h(error.getMessage()));
        return;
      }
      default: {
        u6.q_2 provider = (u6.q_2) target;
        R6.b_2 value = (R6.b_2) payload;
        // A second call finds b no longer equal to d and throws, so a value is provided once.
        if (provider.b != u6.q_2.d) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        R6.a_2.a_3 pending;
        // The pending object is taken and cleared, and the value stored, under one lock on the
        // provider; pending.f runs only after the lock is released.
        synchronized (provider) {
          pending = provider.a;
          provider.a = null;
          provider.b = value;
        }
        pending.f(value);
        return;
      }
    }
  }


  /**
   * Runs up to four checks, each only while no earlier one has found root: build tags containing
   * test-keys, any of ten su paths existing, any which su command printing output, and a mount
   * line of the current process containing one of four listed paths. The result is stored as "1"
   * or "0" under the key rooted in the payload map.
   */
  private final void detectRoot() {
    RootStatusHolder holder = (RootStatusHolder) target;
    HashMap map = (HashMap) payload;
    boolean rooted = false;
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
      rooted = true;
    }
    if (!rooted) {
      String paths[] = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
      // Stops at the first path that exists.
      for (int i = 0; i < 10; i++) {
        String path = paths[i];
        if ((new File(path)).exists()) {
          rooted = true;
          break;
        }
      }
    }
    if (!rooted) {
      Runtime runtime1 = Runtime.getRuntime();
      String cmds[] = {"/system/xbin/which su", "/system/bin/which su", "which su"};
      for (int i = 0; i < 3; i++) {
        String cmd1 = cmds[i];
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
          // Each command's output is read in full, and any non-empty output counts as a hit and
          // ends the loop. A command that fails to start throws and is ignored, and the finally
          // block closes the reader and destroys the process on every path.
          process = runtime1.exec(cmd1);
          bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
          StringBuilder log = new StringBuilder();
          String line;
          while ((line = bufferedReader.readLine()) != null)
            log.append(line);
          process.destroy();
          if (!TextUtils.isEmpty(log.toString())) {
            rooted = true;
            bufferedReader.close();
            try {
              process.destroy();
            } catch (Throwable throwable) {
            }
            break;
          }
          bufferedReader.close();
        } catch (Throwable throwable1) {
        } finally {
          if (bufferedReader != null)
            try {
              bufferedReader.close();
            } catch (Throwable closeError) {
            }
          if (process != null)
            try {
              process.destroy();
            } catch (Throwable throwable1) {
            }
        }
      }
    }
    if (!rooted) {
      Locale locale = Locale.US;
      String path = StringConcat.surround(android.os.Process.myPid(), "/proc/", "/mounts");
      BufferedReader procReader = null;
      try {
        procReader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
        String str = "";
        String[] out = {"/sbin/.magisk/", "/sbin/.core/mirror", "/sbin/.core/img", "/sbin/.core/db-0/magisk.db"};
        // The inner break leaves only the check of the current line, so reading goes on to the end
        // of the file even after a match.
        while ((str = procReader.readLine()) != null) {
          for (String tmp : out) {
            if (str.contains(tmp)) {
              rooted = true;
              break;
            }
          }
        }
        procReader.close();
      } catch (Throwable throwable) {
      } finally {
        if (procReader != null)
          try {
            procReader.close();
          } catch (Throwable throwable) {
          }
      }
    }
    // The map is written while holding the holder's monitor, so other code that locks the same
    // holder sees a complete write.
    synchronized (holder) {
      map.put("rooted", rooted ? "1" : "0");
      return;
    }
  }
}

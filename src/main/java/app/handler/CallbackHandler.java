package app.handler;

import app.activity.ActivityStack;
import app.ads2.TimerDialog;
import app.crashreport.OrderMerger;
import app.habit.dialogs.RepeatSettingsFragment;
import app.locale.Languages;
import app.session.IapManager;
import app.settings.AppSettings;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import actions.Action;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class CallbackHandler implements OnItemClickListener, CountDownView.ProgressListener, NumberPickerView.OnValueChangeListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ CallbackHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // CountDownView.ProgressListener
    public void onComplete(boolean finished) {
        if (finished) {
            TimerDialog dialog = (TimerDialog) this.target;
            Action completeAction = dialog.completeAction;
            if (completeAction != null) {
                completeAction.perform();
            }
        }
    }

    @Override // NumberPickerView.OnValueChangeListener
    public void onValueChange(NumberPickerView view, int oldValue, int newValue) {
        String count = String.valueOf(newValue + 1);
        RepeatSettingsFragment fragment = (RepeatSettingsFragment) this.target;
        TextView intervalText = fragment.intervalText;
        if (intervalText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
            throw null;
        }
        intervalText.setText(fragment.getString(newValue > 0 ? 2131887148 : 2131887140, count));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Context activity = (LanguageSetActivity) this.target;
        if (position != OrderMerger.getLanguageIndex(activity)) {
            AppUtils.setAppLanguage(position, activity);
            AppSettings.INSTANCE.setLanguage(Languages.currentLocale.getLanguage());
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }
    }
}

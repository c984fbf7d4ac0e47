/*
 * Lets one object answer many callback interfaces. Every method casts the single target to the
 * class it expects and hands the call over to it, so an instance is only meaningful for the
 * interface its target was built for. Handled calls include a toolbar menu that opens music or
 * reminder settings from the timer screen, single-choice emoji selection in a note popup, a
 * Firebase Remote Config success step and a Crashlytics rollout subscription. The remaining
 * methods delegate to short-named library types.
 */
package app.timer.ui;

import M0.C_2;
import M0.Q_2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import model.ButtonItem;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.E_2;
import com.my.target.X;
import com.my.target.w_2;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;

import java.util.Iterator;
import java.util.concurrent.Executor;

import app.ui2.J0_2;
import app.ui2.N1_2;
import app.ui2.U0_2;

public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, u6.d_2, P0.m_2.a_2, SuccessContinuation, k4.b_2.a_2, com.my.target.r_2.a_2,
        OnItemClickListener, R6.a_2.a_3, X.b_2 {
    /**
     * Cast on every call, so calling a method whose cast does not match the target's class throws
     * a ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object a() {
        return ((j4.c_2) this.target).d();
    }

    @Override
    public final void b(Context context) {
        E_2 owner = (E_2) this.target;
        w_2 helper = owner.s;
        // The helper is optional, and its i() is skipped when it is absent. The m() and c.g calls
        // run either way, and c.g uses the context of the owner's view rather than the context
        // argument.
        if (helper != null) {
            helper.i();
        }
        owner.m();
        View view = owner.d;
        Context viewContext = view.getContext();
        owner.c.g(owner.a, viewContext);
    }

    @Override
    public final Object c(u6.s_2 container) {
        // Builds the result from four lookups on the container, plus an Executor fetched with the
        // target as its key.
        return new Q6.e_2(container.a(Context.class), container.a(h6.f_2.class).f(), container.h(Q6.f_2.class), container.c(Z6.g_2.class),
                (Executor) container.e((u6.r_2) this.target));
    }

    @Override
    public final void f(R6.b_2 provider) {
        ((d7.a_2) provider.get()).a((x6.c_2) this.target);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag. The subscription above happens regardless.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void h(N1_2 value, J0_2 result) {
        ((y7.b_2) this.target).a((U0_2) value, result);
    }

    @Override
    public final void invoke(Object listener) {
        ((C_2) listener).c((Q_2) this.target);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NotePopup notePopup = (NotePopup) this.target;
        // Clears every emoji's selected flag first, so that exactly one item, the one at clicked
        // position i, ends up selected.
        Iterator iterator = ((Iterable) notePopup.getEmojiList()).iterator();
        while (iterator.hasNext()) {
            ((ButtonItem) iterator.next()).selected = false;
        }
        ((ButtonItem) notePopup.getEmojiList().get(i)).selected = true;
        // Refreshes the whole list, since any row may have lost its selection. The popup's
        // selected item is recorded afterwards.
        notePopup.getAdapter().notifyDataSetChanged();
        notePopup.setSelectedItem((ButtonItem) notePopup.getEmojiList().get(i));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TimerActivity.Companion companion = TimerActivity.companion;
        int itemId = menuItem.getItemId();
        Activity activity = (TimerActivity) this.target;
        // overridePendingTransition(0, 0) turns off the transition animation for the opened
        // screen.
        if (itemId == R.id.action_music) {
            AppUtils.startActivity(activity, MusicSettingActivity.class, new kotlin.Pair[0]);
            activity.overridePendingTransition(0, 0);
        } else if (menuItem.getItemId() == R.id.action_reminder) {
            AppUtils.startActivity(activity, TimerReminderActivity.class, new kotlin.Pair[0]);
            activity.overridePendingTransition(0, 0);
        }
        // Returns true for every item, so the click counts as handled even when the id matches
        // neither action.
        return true;
    }

    @Override
    public final Task then(Object obj) {
        // Ignores the incoming value and returns an already-completed Task that holds the target.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }
}

/*
 * Wraps an opcode, an owner and an argument so one of several small tasks can be queued and run
 * later. run() casts the pair per case and does one step. It removes a view from a WindowManager,
 * forwards a Sink or an error through a gateway link, stores an entry, registers with a date
 * range, or reports an error to a callback. It can also run a nested Runnable and then release a
 * token or permit. Opcode 3 and any value past 10 take the default branch, which expects a
 * database holder and a Runnable.
 */
package dispatch;

import runtime.Intrinsics;
import runtime.ViewRef;

import common.RepeatViewModel;

import player.Gateway;
import player.Sink;

import audio.WhereCondition;

import app.journey.viewmodel.JourneyDetailViewModel;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.O_2;

import scheduling.DateRange;

import video.Relay;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.widget.SnappingLinearLayoutManager;

import callbacks.MonthViewBase;

import compat.Guard;

import reflect.KProperty;

import requests.DayRecord;

import launcher.UiLauncher;

import storage.SQLiteDatabaseHolder;

/** Runs one of several deferred actions, selected by {@link #opcode}. */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object argument;
    /**
     * The owner and argument types are fixed per case; a wrong type fails only when run() casts
     * it.
     */
    public final int opcode;

    public DispatchRunnable(int opcode, Object owner, Object argument) {
        this.opcode = opcode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object self = this.owner;
        Object extra = this.argument;
        switch (this.opcode) {
            case 0: {
                View toolbar = (DialogToolbar) self;
                // Guarded so a toolbar already removed from the window is not removed again.
                if (toolbar.isAttachedToWindow()) {
                    ((WindowManager) extra).removeViewImmediate(toolbar);
                }
                return;
            }
            case 1: {
                WhereCondition receiver = (WhereCondition) self;
                receiver.getClass();
                Gateway wrapper = receiver.link.outer;
                wrapper.getClass();
                wrapper.output.deliver((Sink) extra);
                return;
            }
            case 2: {
                analytics.Store.Entry entry = (analytics.Store.Entry) self;
                ((analytics.Store) extra).put(entry.key, entry.value);
                return;
            }
            case 4: {
                O_2 host = (androidx.fragment.app.d_2) self;
                Intrinsics.f(host, "this$0");
                O_2.c_2 op = (O_2.c_2) extra;
                Intrinsics.f(op, "$operation");
                host.a(op);
                return;
            }
            case 5: {
                DateRange self5 = (DateRange) self;
                self5.register((scheduling.Registration) extra);
                return;
            }
            case 6: {
                Runnable runnable = (Runnable) extra;
                Guard.Token token = (Guard.Token) self;
                token.getClass();
                // The token is released in finally, so it is freed even when the nested task
                // throws.
                try {
                    runnable.run();
                } finally {
                    token.release();
                }
                return;
            }
            case 7: {
                Relay relay = (Relay) self;
                relay.getClass();
                Gateway.Link link = relay.link;
                Exception ex = (Exception) extra;
                link.outer.output.error(ex);
                return;
            }
            case 8: {
                DayRecord self8 = (DayRecord) self;
                Intrinsics.f(self8, "this$0");
                k0.f_2 e = (k0.f_2) extra;
                Intrinsics.f(e, "\u0024e");
                MonthViewBase cb = self8.callback;
                // With no callback set, the error is not passed on.
                if (cb != null) {
                    cb.onError(e);
                } else {
                    Intrinsics.k("callback");
                }
                return;
            }
            case 9: {
                controllers.CalendarInfo self9 = (controllers.CalendarInfo) self;
                Intrinsics.f(self9, "this$0");
                k0.f_2 e = (k0.f_2) extra;
                MonthViewBase cb = self9.callback;
                if (cb != null) {
                    cb.onError(e);
                } else {
                    Intrinsics.k("callback");
                }
                return;
            }
            case 10: {
                UiLauncher self10 = (UiLauncher) self;
                Intrinsics.f(self10, "this$0");
                ViewRef ref = (ViewRef) extra;
                // The callback receives the exception held inside the reference, not the reference
                // itself.
                Intrinsics.f(ref, "\u0024exception");
                ((MonthViewBase) self10.getCallback()).onError(ref.exception);
                return;
            }
            default: {
                SQLiteDatabaseHolder self11 = (SQLiteDatabaseHolder) self;
                Runnable runnable = (Runnable) extra;
                java.util.concurrent.Semaphore sem = self11.permits;
                try {
                    runnable.run();
                } finally {
                    sem.release();
                    self11.cleanup();
                }
                return;
            }
        }
    }
}

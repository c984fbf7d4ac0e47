/*
 * Bundles an opcode with an owner and an argument so one of ten unrelated callbacks can be posted
 * and run later. run() casts both objects to the types the chosen case expects and performs a
 * single step. That step is removing a view from its activity's window, delivering a queued player
 * message, applying a keyed option to a store, forwarding a result or error through a gateway
 * link, or reporting an error to a listener or callback. Opcodes outside 0 to 9 match no case and
 * do nothing.
 */
package dispatch;

import runtime.Intrinsics;

import common.PlayerLog;
import common.RepeatViewModel;

import player.Envelope;
import player.Gateway;
import player.MessageQueue;
import player.Playback;

import T0.m_2;

import audio.WhereCondition;

import analytics.Store;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import app.support.StringUtils;

import source.BillingResultHandler;

import com.my.target.f0_2;
import com.my.target.k0_2;

import base.BaseActivity;

import controllers.CalendarInfo;

import codes.ErrorCode;

import errors.FailureResult;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

import video.Relay;

import callbacks.MonthViewBase;
import callbacks.ResponsePayload;

import reflect.KProperty;

import launcher.UiLauncher;

import binding.ButtonRowBinding;

import org.json.JSONException;

import responses.PendingRequest;

/** Runs one of several deferred actions, selected by {@link #opcode}. */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final Object argument;
    /**
     * Selects the case in run(); each opcode implies fixed owner and argument types, and a
     * mismatch fails with ClassCastException when the task runs.
     */
    public final int opcode;

    public DelayedRunnable(int opcode, Object owner, Object argument) {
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
                View toolbar = (Choco) self;
                // Skipped once the view is detached, for example after an earlier removal, so
                // removeViewImmediate is only called on an attached view.
                if (toolbar.isAttachedToWindow()) {
                    ((BaseActivity) ((Activity) extra)).getWindowManager().removeViewImmediate(toolbar);
                }
                return;
            }
            case 1: {
                Envelope envelope = (Envelope) extra;
                ((MessageQueue) self).getClass();
                try {
                    // waits until no other thread holds the envelope's lock
                    synchronized (envelope) {}
                    // The inner finally marks the envelope done even when the handler throws, so
                    // the envelope is settled before the error propagates.
                    try {
                        int type = envelope.messageType;
                        Object payload = envelope.payload;
                        envelope.target.handle(type, payload);
                    } finally {
                        envelope.markDone(true);
                    }
                    return;
                } catch (m_2 e) {
                    PlayerLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 2: {
                Store entry = ((Playback.Wrapper) self).outer.sink;
                Pair pair = (Pair) extra;
                // The pair carries the key as first and the option as second, and both are passed
                // to the store unchanged.
                Integer keyInt = (Integer) pair.first;
                BillingResultHandler.Option option = (BillingResultHandler.Option) pair.second;
                entry.apply(keyInt, option);
                return;
            }
            case 3: {
                WhereCondition self11 = (WhereCondition) self;
                self11.getClass();
                Gateway.Link link = self11.link;
                Exception ex = (Exception) extra;
                link.outer.output.failWith(ex);
                return;
            }
            case 4: {
                Relay relay = (Relay) self;
                relay.getClass();
                relay.link.outer.output.success((String) extra);
                return;
            }
            case 5: {
                MonthViewBase callback = (MonthViewBase) self;
                Exception ex = (Exception) extra;
                // The message is null if the exception was built without one, and it is wrapped as
                // is.
                String message = ex.getMessage();
                k0.c_2 result = new k0.c_2(message);
                callback.onError(result);
                return;
            }
            case 6: {
                PendingRequest self6 = (PendingRequest) self;
                Intrinsics.f(self6, "this$0");
                ResponsePayload result = (ResponsePayload) extra;
                Intrinsics.f(result, "\u0024response");
                self6.getListener().onResult(result);
                return;
            }
            case 7: {
                k0_2.c_2 banner = (k0_2.c_2) self;
                banner.getClass();
                String mraidJs = (String) extra;
                // A null or empty script counts as failure: the error is reported for the expand
                // call and the dialog is dismissed; otherwise the script is passed to the ad
                // object.
                boolean empty = TextUtils.isEmpty(mraidJs);
                f0_2 ad = banner.a;
                if (empty) {
                    ad.e("expand", "Failed to handling mraid");
                    banner.d.dismiss();
                } else {
                    ad.k(mraidJs);
                }
                return;
            }
            case 8: {
                CalendarInfo self8 = (CalendarInfo) self;
                Intrinsics.f(self8, "this$0");
                JSONException ex = (JSONException) extra;
                MonthViewBase cb = self8.callback;
                // A set callback gets a FailureResult with error code 0 and the exception's
                // message; with no callback, the error is not passed on.
                if (cb != null) {
                    FailureResult result = new FailureResult(new ErrorCode(0), ex.getMessage());
                    cb.onError(result);
                } else {
                    Intrinsics.k("callback");
                }
                return;
            }
            case 9: {
                UiLauncher self9 = (UiLauncher) self;
                Intrinsics.f(self9, "this$0");
                k0.n_2 e = (k0.n_2) extra;
                Intrinsics.f(e, "\u0024e");
                // The launcher's own callback receives the n_2 unchanged.
                self9.getCallback().onError(e);
                return;
            }
        }
    }
}

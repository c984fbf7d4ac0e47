/*
 * Packages an opcode and two untyped references into a Runnable so the work can be posted and run
 * later. run() switches on the opcode and casts the owner and argument to the types that branch
 * needs. Each branch then does one step: replacing the Pudding registered for an activity,
 * forwarding a failure or a Sink through a gateway link, finishing a URL resolution, sending a
 * Base64-encoded JSON log record, or recording how long it waited for a Tracker's lock. Callers
 * must pair each opcode with objects of the expected types, because a mismatch fails with
 * ClassCastException only when the task runs.
 */
package dispatch;

import util.DensityUtil;

import runtime.Intrinsics;

import common.RepeatViewModel;

import player.Gateway;
import player.Sink;

import audio.WhereCondition;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import anim.ViewAnimations;
import anim.ViewAnimatorCompat;

import com.zcy.pudding.Pudding;

import video.Relay;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import ads.LogMessage;
import ads.LogSender;
import ads.QueryBuilder;
import ads.Resolver;
import ads.ResolverRegistry;
import ads.ResolverRequest;
import ads.Tracker;

/** Runs one of several deferred actions, selected by {@link #opcode}. */
public final class ActionRunnable implements Runnable {
    /**
     * Receiver of the action; its real type depends on the opcode, and each branch casts it to
     * that type.
     */
    public final Object owner;
    /**
     * Second input, also cast per opcode: a Pudding, an exception, a URL string, a Context, a Sink
     * or a DensityUtil.
     */
    public final Object argument;
    /**
     * Selects the branch in run(); any value other than 0 to 4 takes the default Tracker branch.
     */
    public final int opcode;

    public ActionRunnable(int opcode, Object owner, Object argument) {
        this.opcode = opcode;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Uses opcode 5, which reaches the default branch; the context is not kept.
     */
    public ActionRunnable(Tracker self, DensityUtil extra, Context context) {
        this(5, self, extra);
    }

    @Override
    public final void run() {
        Object self = this.owner;
        Object extra = this.argument;
        switch (this.opcode) {
            case 0: {
                // The map is keyed by the activity's toString(), so one Pudding is tracked for
                // each activity instance.
                LinkedHashMap map = Pudding.puddingMap;
                Activity activity = (Activity) self;
                Pudding oldPudding = (Pudding) map.get(activity.toString());
                // An earlier Pudding for this activity is faded out before the new one replaces
                // it; when there is none, the new one is simply stored.
                if (oldPudding != null) {
                    View view = oldPudding.choco;
                    if (view == null) {
                        Intrinsics.k("choco");
                    } else if (view.isAttachedToWindow()) {
                        ViewAnimatorCompat anim = ViewAnimations.animatorFor(view);
                        anim.alpha(0.0f);
                        // When the fade ends, DelayedRunnable opcode 0 removes the view from the
                        // activity's window if it is still attached.
                        DelayedRunnable endAction = new DelayedRunnable(0, view, activity);
                        View target = anim.viewRef.get();
                        // The animator holds its view through a reference; if that reference is
                        // already cleared, no end action is registered and the view is not removed
                        // by this code.
                        if (target != null) {
                            target.animate().withEndAction(endAction);
                        }
                    }
                }
                // Runs on every path, overwriting any previous entry for the activity.
                map.put(activity.toString(), (Pudding) extra);
                return;
            }
            case 1: {
                WhereCondition receiver = (WhereCondition) self;
                // Dereferences the owner, so a null owner fails here with NullPointerException.
                receiver.getClass();
                Gateway.Link link = receiver.link;
                Exception e = (Exception) extra;
                link.outer.output.fail(e);
                return;
            }
            case 2: {
                unlockAndNotify();
                return;
            }
            case 3: {
                Resolver resolver = (Resolver) self;
                ResolverRequest request = resolver.request;
                // A null request means this resolution was already finished, so nothing happens.
                if (request != null) {
                    request.holder.getClass();
                    String resolvedUrl = (String) extra;
                    // TextUtils.isEmpty treats both null and a zero-length string as empty.
                    boolean empty = TextUtils.isEmpty(resolvedUrl);
                    QueryBuilder listener = request.session;
                    if (empty) {
                        listener.logger.log(2, 1, "resolvedUrl is empty, url=" + request.url, 7004);
                    } else {
                        ResolverRegistry.resolve(request.target, resolvedUrl, listener);
                    }
                    // On success or failure the listener leaves the pending set and the request is
                    // cleared, so running this task again does nothing.
                    ResolverRegistry.pending.remove(listener);
                    resolver.request = null;
                }
                return;
            }
            case 4: {
                LogMessage msg = (LogMessage) self;
                msg.getClass();
                JSONObject json = new JSONObject();
                // An exception from any put is swallowed, and the fields added before it are still
                // sent.
                try {
                    json.put("sdk", "myTarget");
                    String ver = sdk.SdkInfo.name;
                    json.put("sdkver", "5.27.2");
                    json.put("os", "Android");
                    json.put("osver", Build.VERSION.RELEASE);
                    json.put("type", msg.type);
                    json.put("name", msg.name);
                    String appName = LogMessage.appName;
                    if (appName != null) {
                        json.put("app", appName);
                    }
                    String appVer = LogMessage.appVersion;
                    if (appVer != null) {
                        json.put("appver", appVer);
                    }
                    String text = msg.text;
                    if (text != null) {
                        json.put("message", text);
                    }
                    int slot = msg.slot;
                    // A slot number of zero or less is left out of the record.
                    if (slot > 0) {
                        json.put("slot", slot);
                    }
                    String url = msg.url;
                    if (url != null) {
                        json.put("url", url);
                    }
                    String bannerId = msg.bannerId;
                    if (bannerId != null) {
                        json.put("bannerId", bannerId);
                    }
                    String data = msg.data;
                    if (data != null) {
                        json.put("data", data);
                    }
                } catch (Throwable ignored) {
                }
                String body = json.toString();
                logging.DebugLogger.log(null, "send message to log:\n " + body);
                // Flag 0 is Base64.DEFAULT; the UTF-8 bytes of the JSON text become the body
                // handed to LogSender with the given Context.
                String base64 = Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), 0);
                LogSender sender = new LogSender();
                sender.send((Context) extra, "https://ad.mail.ru/sdk/log/", base64, null);
                return;
            }
            default: {
                Tracker self5 = (Tracker) self;
                DensityUtil ex = (DensityUtil) extra;
                self5.getClass();
                // Read before taking the Tracker's lock and again just after it, so the stored
                // duration is the time spent waiting: a start of 1000 and an end of 1004 give 4
                // ms.
                long start = android.os.SystemClock.uptimeMillis();
                ex.getClass();
                synchronized (self5) {
                    long end = android.os.SystemClock.uptimeMillis();
                    // Replaces any previous stats with an empty map and the measured wait.
                    self5.stats = new Tracker.Stats(new HashMap<>(), end - start);
                    return;
                }
            }
        }
    }

    /**
     * Opcode 2: treats the owner as a Relay and the argument as a Sink, waits for the Sink's
     * monitor, then hands the Sink to the relay's gateway output; acquiring the monitor also makes
     * writes made under that lock visible here.
     */
    private final void unlockAndNotify() {
        Relay relay = (Relay) this.owner;
        Sink payload = (Sink) this.argument;
        relay.getClass();
        // waits until no other thread holds the payload's lock
        synchronized (payload) {}
        Gateway.Link link = relay.link;
        link.outer.output.accept(payload);
    }
}

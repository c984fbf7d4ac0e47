/*
 * Runs one of four deferred actions, chosen by the int kind at construction, on three untyped
 * arguments. Each branch casts first, second and third to the types it needs, so the arguments
 * must match the kind. Kind 0 calls a TaskCallable and wires its task's outcome into a
 * TaskCompletionSource on the given executor. Kind 1 passes a decoder input-format change on to
 * the player's analytics, and kind 2 builds and sends an ad event.
 */
package app.crashreport;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskCallable callable = (TaskCallable) this.first;
                Executor newHandler = (Executor) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    ((Task) callable.call()).continueWith(newHandler, new ResultForwarder(taskCompletionSource));
                    return;
                } catch (Exception e) {
                    // Only exceptions thrown by call() itself land here. setException throws
                    // IllegalStateException if the source is already complete.
                    taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                render.EventDispatcher dispatcher = (render.EventDispatcher) this.first;
                media.MediaFormat format = (media.MediaFormat) this.second;
                player.DecoderReuseInfo reuseInfo = (player.DecoderReuseInfo) this.third;
                dispatcher.getClass();
                player.PlayerImpl playerImpl = dispatcher.listener.outer;
                // Reaches the analytics through the dispatcher's listener, whose outer field is
                // the owning player.
                playerImpl.analytics.onInputFormatChanged(format, reuseInfo);
                return;
            case 2:
                String str = (String) this.first;
                adconfig.AdParams params = (adconfig.AdParams) this.second;
                Context context = (Context) this.third;
                // Every AdParams field is passed, along with the context, to build the event,
                // which is then sent with the same context.
                ads.EventReporter.send(context, ads.EventReporter.buildEvent(str, params.adId, params.slot, params.title, params.description, params.label, params.category, params.link, params.meta, params.source, params.value, params.count, params.enabled, context));
                return;
            default:
                com.my.target.X x = (com.my.target.X) this.first;
                com.my.target.K_2 request = (com.my.target.K_2) this.second;
                Context context2 = (Context) this.third;
                x.e(request, context2, new adload.LoadListener(x, request, context2));
                return;
        }
    }
}

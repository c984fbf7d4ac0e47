/*
 * Bundles several callback interfaces into one class and delegates each callback to the stored
 * object, which every method casts to the single type it needs. The kind value matters only in
 * invoke; every other method behaves the same whatever kind the instance was built with. An
 * instance must therefore be built with the object that its intended callback expects, or that
 * callback throws ClassCastException.
 */
package app.crashreport;

import android.view.View;

import ads.AdBanner;
import ads.AdContext;
import ads.AdResponse;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;

public final class DelegateHandler implements Continuation, callbacks.ActionCallback, mediautil.ValueConsumer, mediautil.ListenerRegistry.Event, mediautil.ListenerRegistry.IterationFinishedEvent, com.my.target.X.b_2, components.InstanceFactory, listeners.OptionListener {
    public final int kind;
    public final Object object;

    public DelegateHandler(Object obj, int i) {
        this.kind = i;
        this.object = obj;
    }

    /**
     * The click is forwarded only when the view is enabled and the ad view's B listener is
     * non-null; otherwise the click is dropped without error.
     */
    public void onViewClicked(View view, int i) {
        com.my.target.u_2 adView = (com.my.target.u_2) this.object;
        adView.getClass();
        if (view.isEnabled()) {
            com.my.target.T_2.a_2 clickListener = adView.B;
            if (clickListener != null) {
                ((com.my.target.A_2.b_2) clickListener).a(i);
            }
        }
    }

    @Override // components.InstanceFactory
    public Object create(components.Container container) {
        // Returns the held object itself, so every request through this factory yields the same
        // instance.
        return object;
    }

    @Override // mediautil.ValueConsumer
    public void accept(Object obj) {
        statedata.StateSnapshot payload = (statedata.StateSnapshot) obj;
        ((collections.ObserverRegistry.Entry) object).dispatch(payload);
    }

    @Override
    public void launchSignIn() {
        reflect.KProperty<Object>[] kPropertyArr = NewUserGuideActivity.delegatedProperties;
        NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) object;
        // When offline, no sign-in is attempted: a FALSE value is posted on the shared event bus
        // under a decoded key with default options. When online, Google sign-in starts with a
        // LoginHandler bound to the activity.
        if (!common.AppUtils.isOnline(newUserGuideActivity)) {
            lazy.LazyValue holder = events.EventBus.HOLDER;
            events.EventBus eventBus = events.EventBus.Provider.get();
            String key = strings.StringDecoder.decode("", "");
            eventopts.EventOptions options = new eventopts.EventOptions();
            eventBus.post(key, Boolean.FALSE, options);
        } else {
            login.SignInHelper.signIn(newUserGuideActivity, login.SignInProvider.GOOGLE, new guide.LoginHandler(newUserGuideActivity));
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Success copies the result into the source and a failure copies its exception. A
        // cancelled task has neither, so it leaves the source pending, and the try-variants ignore
        // a source that is already complete.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) object).trySetResult(task.getResult());
        } else if (task.getException() != null) {
            ((TaskCompletionSource) object).trySetException(task.getException());
        }
        return null;
    }

    @Override // mediautil.ListenerRegistry.IterationFinishedEvent
    public void onIterationFinished(Object obj, media.EventFlags eventFlags) {
        media.PlayerListener listener = (media.PlayerListener) obj;
        ((player.PlayerImpl) object).getClass();
    }

    @Override // com.my.target.X.b_2
    public void h(AdResponse response, AdContext context) {
        ((adhandlers.ResponseHandler) object).handle((AdBanner) response, context);
    }

    @Override // mediautil.ListenerRegistry.Event
    public void invoke(Object obj) {
        media.PlayerListener listener = (media.PlayerListener) obj;
        // Kind 4 sends the held MediaInfo directly. Any other kind reads the current metadata from
        // the outer player of a ComponentListener at the moment each listener is invoked.
        switch (this.kind) {
            case 4:
                listener.onMetadataChanged((media.MediaInfo) this.object);
                break;
            default:
                listener.onMetadataChanged(((player.PlayerImpl.ComponentListener) this.object).outer.metadata);
                break;
        }

    }
}

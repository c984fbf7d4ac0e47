/*
 * Implements a dozen unrelated callback interfaces in one class and routes each callback to the
 * object passed in as owner. Each interface method casts owner to the one type it needs. An
 * instance therefore works only for the callback that matches the owner it was built with, and any
 * other pairing fails with a ClassCastException. The int mode picks a branch only in create,
 * invoke and then; every other method ignores it. Mode 7 selects the remote-config registrar, mode
 * 4 the loading-state event, and mode 0 forwarding a task's outcome into a TaskCompletionSource.
 */
package app.crashreport;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import app.lp.common.core.activity.PolicyActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.google.firebase.storage.StorageRegistrar;

import app.habit.dialogs.MinutePickerDialog;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class ActionHandler implements Continuation, callbacks.ActionCallback, supply.ValueSupplier, mediautil.ListenerRegistry.Event, components.InstanceFactory, transport.PayloadTransformer, sync.SyncGuard.Section, com.my.target.a_2.b_2, NumberPickerView.e_2, listeners.OptionListener {
    /**
     * Read only by create, invoke and then; each of them treats its own listed value specially and
     * sends every other value to its default branch.
     */
    public final int mode;
    /**
     * Has no fixed type: each callback method casts it to a different class, so the caller must
     * supply the owner that the intended callback expects.
     */
    public final Object owner;

    public ActionHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // components.InstanceFactory
    public Object create(components.Container container) {
        // Mode 7 passes owner as a components.QualifiedKey to the remote-config registrar. Any
        // other mode passes it as a StorageRegistrar, so a non-7 mode built with a key owner
        // throws ClassCastException here.
        switch (this.mode) {
            case 7:
                return RemoteConfigRegistrar.a((components.QualifiedKey) this.owner, container);
            default:
                return StorageRegistrar.a((StorageRegistrar) this.owner, container);
        }
    }

    @Override // sync.SyncGuard.Section
    public Object execute() {
        ((scheduling.UploadWorker) this.owner).store.cleanUp();
        // The section's work is only the cleanUp call on the worker's store; null is returned
        // because the interface needs a result value.
        return null;
    }

    @Override // com.my.target.a_2.b_2
    public void a(boolean z) {
        ((CountDownLatch) this.owner).countDown();
    }

    @Override // transport.PayloadTransformer
    public Object apply(Object obj) {
        sessions.SessionEvent event = (sessions.SessionEvent) obj;
        // The same encoded string feeds both the debug log line and the returned payload, so the
        // log shows exactly what is sent, as UTF-8 bytes.
        String encoded = sessions.SessionEvents.ENCODER.encode(event);
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        return encoded.getBytes(kotlin.text.Charsets.UTF_8);
    }

    /** Opens the privacy policy from the general settings. */
    @Override // listeners.OptionListener
    public void onOptionSelected() {
        // A new PrivacyPolicyClick is built on every selection from the same owner, so no click
        // state carries over between selections.
        new PrivacyPolicyClick(this.owner).onOptionSelected();
    }

    @Override // androidx.appcompat.widget.picker.NumberPickerView.e_2
    public void d(NumberPickerView picker, int i, int i2) {
        // i and i2 are the two values passed by the picker callback; only i2 picks the new display
        // values, and the pair of them picks how the minute position is corrected.
        MinutePickerDialog minutePickerDialog = (MinutePickerDialog) this.owner;
        NumberPickerView currentPicker = minutePickerDialog.minutePicker;
        if (currentPicker == null) {
            // minutePicker must already be set when this listener fires; if not, an
            // UninitializedPropertyAccessException is thrown and the remaining branches never run.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(text.StringDecoder.decode("", ""));
            throw null;
        }
        // The minute position is read before o() swaps the display values, so the correction below
        // starts from the position the user saw.
        int value = currentPicker.getValue();
        NumberPickerView updatedPicker = minutePickerDialog.minutePicker;
        if (updatedPicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(text.StringDecoder.decode("", ""));
            throw null;
        }
        // The minute picker gets the display values returned by
        // MinutePickerDialog.displayValuesFor(i2).
        updatedPicker.o(MinutePickerDialog.displayValuesFor(i2));
        // Example: with i = 0, i2 = 2 and a minute position of 5, the first branch sets 6. With i
        // = 3, i2 = 0 and a position of 5, the second branch sets 4.
        if (i == 0 && i2 >= 1) {
            NumberPickerView nextPicker = minutePickerDialog.minutePicker;
            if (nextPicker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(text.StringDecoder.decode("", ""));
                throw null;
            }
            nextPicker.setValue(value + 1);
        } else if (i >= 1 && i2 == 0) {
            NumberPickerView nextPicker = minutePickerDialog.minutePicker;
            if (nextPicker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(text.StringDecoder.decode("", ""));
                throw null;
            }
            // Floors the result at zero: a position of 0 stays 0 instead of becoming -1.
            nextPicker.setValue(value > 0 ? value - 1 : value);
        } else {
            NumberPickerView nextPicker = minutePickerDialog.minutePicker;
            if (nextPicker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(text.StringDecoder.decode("", ""));
                throw null;
            }
            // For every other pair of values, the position read before o() is set again unchanged.
            nextPicker.setValue(value);
        }
    }

    @Override
    public void launchSignIn() {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = NewUserGuideActivity.delegatedProperties;
        login.LoginType provider = login.LoginType.GOOGLE;
        NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) this.owner;
        // Starts a Google login from the owning activity, with a fresh inner LoginCallback bound
        // to that same activity receiving the outcome.
        login.LoginManager.login(newUserGuideActivity, provider, newUserGuideActivity.new LoginCallback());
    }

    @Override // supply.ValueSupplier
    public Object get() {
        Context context = (Context) this.owner;
        collections.FixedList defaults = bandwidth.BandwidthMeter.DEFAULT_ESTIMATES;
        bandwidth.BandwidthMeter meter;
        // Locking on the BandwidthMeter class makes concurrent callers share one instance. The
        // first caller's context builds it, and later contexts are ignored.
        synchronized (bandwidth.BandwidthMeter.class) {
            if (bandwidth.BandwidthMeter.instance == null) {
                bandwidth.BandwidthMeter.Builder builder = new bandwidth.BandwidthMeter.Builder(context);
                HashMap initialEstimates = builder.initialEstimates;
                // Copies every setting from the builder, so the instance holds only the builder's
                // default configuration for this context.
                bandwidth.BandwidthMeter.instance = new bandwidth.BandwidthMeter(builder.context, initialEstimates, builder.windowWeight, builder.clock, builder.resetOnNetworkChange);
            }
            meter = bandwidth.BandwidthMeter.instance;
        }
        return meter;
    }

    @Override // mediautil.ListenerRegistry.Event
    public void invoke(Object obj) {
        media.common.PlayerListener listener = (media.common.PlayerListener) obj;
        switch (mode) {
            // Mode 4 reports the loading flag from a PlaybackState owner; any other mode passes
            // the owner to listeners as PlaybackSettings.
            case 4:
                player.PlaybackState playbackState = (player.PlaybackState) this.owner;
                boolean z = playbackState.loading;
                listener.onLoadingStateChanged(playbackState.loading);
                break;
            default:
                listener.onParametersChanged((media.PlaybackSettings) this.owner);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (mode) {
            case 0:
                // Mode 0 forwards a successful result, or a failure's exception. A task that is
                // neither successful nor failed with an exception, such as a cancelled one, leaves
                // the source untouched. The try-variants make a source that is already complete a
                // no-op rather than an error.
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) this.owner).trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    ((TaskCompletionSource) this.owner).trySetException(task.getException());
                }
                return null;
            default:
                // Any other mode treats owner as an AppCheckManager. It returns a completed task
                // carrying the stored token when a provider is installed, or otherwise a result
                // carrying a ProviderException; the returned task itself never fails.
                return ((appcheck.AppCheckManager) this.owner).hasProvider() ? Tasks.forResult(appcheck.TokenResult.of(((appcheck.AppCheckManager) this.owner).token)) : Tasks.forResult(new appcheck.TokenResult("", new errors.ProviderException("No AppCheckProvider installed.")));
        }
    }
}

/*
 * Adapts one stored target object to ten callback interfaces, with each method casting target to
 * the single type it needs. Construction takes no selector, so any instance can serve any of these
 * callbacks once its target has the right type. The callbacks cover sample-position conversion,
 * player error events, window insets, latch release, storage task completion, the repeat-interval
 * picker label and the arrival of the native crash component.
 */
package app.crashreport;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.lp.common.core.activity.PolicyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.my.target.s0_2;

import app.habit.dialogs.ColorPickerDialog;
import app.habit.dialogs.RepeatSettingsFragment;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitColorAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ProxyCallback implements Continuation, viewcompat.InsetsListener, supply.ValueSupplier, mediautil.ListenerRegistry.Event, com.google.firebase.storage.t_2.a_2, extractor.BinarySeeker.TimestampConverter, com.my.target.a_2.b_2, BaseQuickAdapter.OnItemClickListener, NumberPickerView.e_2, deferred.DeferredValue.Handler {
    public final Object target;

    public ProxyCallback(Object obj) {
        this.target = obj;
    }

    @Override // extractor.BinarySeeker.TimestampConverter
    public long toTargetTime(long positionUs) {
        extractor.StreamMetadata metadata = (extractor.StreamMetadata) target;
        // Converts microseconds to a sample index, clamped to [0, totalSamples - 1]. Example:
        // 500000 µs at a 44100 Hz sample rate gives 500000 * 44100 / 1000000 = 22050.
        return mediautil.MediaUtil.constrainValue((positionUs * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1);
    }

    @Override // mediautil.ListenerRegistry.Event
    public void invoke(Object obj) {
        ((media.PlayerListener) obj).onErrorChanged(((player.PlaybackState) target).errorInfo);
    }

    @Override // viewcompat.InsetsListener
    public viewcompat.InsetsSnapshot onApplyInsets(View view, viewcompat.InsetsSnapshot insets) {
        // Delegates to the activity's static handler, which receives the activity, the view and
        // the insets.
        return PolicyActivity.handleInsets((PolicyActivity) target, view, insets);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override // com.my.target.a_2.b_2
    public void a(boolean z) {
        s0_2 controller = (s0_2) target;
        if (z) {
            controller.p.a.getClass();
        } else {
            controller.getClass();
        }
    }

    @Override // com.google.firebase.storage.t_2.a_2
    public void b(Object task, Object snapshot) {
        com.google.firebase.storage.q_2 storageTask = (com.google.firebase.storage.q_2) target;
        storageTask.getClass();
        // Passes the storage task to the static c.b first, then notifies the listener with the
        // storage task itself; the snapshot argument is not used.
        com.google.firebase.storage.r_2.c.b(storageTask);
        ((OnCompleteListener) task).onComplete(storageTask);
    }

    @Override // supply.ValueSupplier
    public Object get() {
        new extractor.ExtractorOptions();
        new datasource.SourceOptions();
        ((Context) target).getApplicationContext();
        loading.LoadSettings settings = new loading.LoadSettings();
        HashMap map = new HashMap<>();
        new HashSet<>();
        HashMap map1 = new HashMap<>();
        map.clear();
        map1.clear();
        // Each call returns a new LoadSettings with its default values.
        return settings;
    }

    @Override // androidx.appcompat.widget.picker.NumberPickerView.e_2
    public void d(NumberPickerView picker, int i, int i2) {
        // The label shows i2 + 1, so picker index 0 reads "1". The singular unit string is used
        // only for index 0. Example: i2 = 2 gives "3" with the plural unit.
        String str = String.valueOf(i2 + 1);
        RepeatSettingsFragment repeatSettingsFragment = (RepeatSettingsFragment) target;
        TextView textView = repeatSettingsFragment.intervalSummary;
        if (textView != null) {
            textView.setText(repeatSettingsFragment.formatString(i2 > 0 ? R.string.repeat_uint_days : R.string.repeat_unit_day, str));
        } else {
            // intervalSummary must be bound before the picker fires; otherwise an
            // UninitializedPropertyAccessException is thrown and the label is left unchanged.
            runtime.Intrinsics.throwUninitialized(strings.StringDecoder.decode("", ""));
            throw null;
        }
    }

    @Override // deferred.DeferredValue.Handler
    public void onNativeComponentReady(deferred.ValueProvider provider) {
        crashnative.NativeComponentDeferred holder = (crashnative.NativeComponentDeferred) target;
        holder.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag; the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.component.set((crashnative.NativeComponent) provider.get());
    }
}

/*
 * When the dialog is cancelled, takes the last element of `items`. If that element is the Integer
 * 2, 5 or 10 and is larger than the value stored in preferences, it calls
 * `StateHelper.updateState(false, activity)` and stores the new value. Each level is therefore
 * handled once, and a lower level never overwrites a higher one.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.session.IapManager;
import app.support.StateHelper;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.NoSuchElementException;

public final class StreakRewardCancelListener implements DialogInterface.OnCancelListener {
    public final Object[] items;

    public final MainActivity activity;

    public StreakRewardCancelListener(Object[] objArr, MainActivity mainActivity) {
        this.items = objArr;
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        KProperty<Object>[] delegatedProperties = MainActivity.delegatedProperties;
        Object[] items = this.items;
        Intrinsics.checkNotNullParameter(items, "<this>");
        // An empty array throws `NoSuchElementException` before anything else happens.
        if (items.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        Object objLast = items[items.length - 1];
        // Only these three values act; for example, a last element of 5 with 2 stored updates the
        // store to 5, while 5 with 10 stored does nothing.
        if (objLast instanceof Integer
                && (Intrinsics.areEqual(objLast, 2) || Intrinsics.areEqual(objLast, 5) || Intrinsics.areEqual(objLast, 10))) {
            // Mode 0 is `Context.MODE_PRIVATE`.
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences(IapManager.decodeString("", ""), 0);
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (sharedPreferences.getInt(IapManager.decodeString("", ""), 0) < ((Number) objLast).intValue()) {
                StateHelper.updateState(false, this.activity);
                editorEdit.putInt(IapManager.decodeString("", ""), ((Number) objLast).intValue());
                // `apply` writes to disk asynchronously; the new value is visible in memory at
                // once.
                editorEdit.apply();
            }
        }
    }
}

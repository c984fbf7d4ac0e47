/*
 * Refreshes the medal state by calling `MedalResUtils.refreshMedal(true)` when the dialog is
 * cancelled.
 */
package app.callbacks;

import android.content.DialogInterface;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils;
import kotlin.reflect.KProperty;

public final class MedalDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        KProperty<Object>[] delegatedProperties = MainActivity.delegatedProperties;
        MedalResUtils.refreshMedal(true);
    }
}

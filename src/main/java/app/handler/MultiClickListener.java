/*
 * Handles two click actions chosen by kind, with the host and payload fixed at construction. Kind
 * 0 works on a general settings screen: with a logged-in user it shows a cancelable progress
 * dialog and calls SyncManager.deleteUserZipData, otherwise it only clears the local cache. Kind 1
 * opens a time picker seeded with a time-of-day view's value and hour limits, and forwards the
 * chosen time back to that view.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;


import app.session.IapManager;
import app.sync.SyncManager;
import app.ui.TimeValue;

import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;
import habittracker.todolist.tickit.daily.planner.widget.HMTimePicker;
import habittracker.todolist.tickit.daily.planner.widget.TimeOfDayView;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;
import habittracker.todolist.tickit.daily.planner.widget.TimeChangeForwarder;


public final class MultiClickListener implements View.OnClickListener {
    public final Object payload;
    public final int kind;
    public final Object host;

    /**
     * The argument order differs from the other constructor: here the second argument becomes host
     * and the third becomes payload.
     */
    public MultiClickListener(int i, Object view, Object other) {
        this.kind = i;
        this.host = view;
        this.payload = other;
    }

    /**
     * Fixes kind 1, storing the context as payload and the time view as host.
     */
    public MultiClickListener(Context other, TimeOfDayView view) {
        this.kind = 1;
        this.payload = other;
        this.host = view;
    }

    @Override
    public final void onClick(View view) {
        Object eView = this.payload;
        Object theother = this.host;

        switch (this.kind) {
            case 0:
                boolean loggedIn = IapManager.isLoggedIn();
                GeneralSettingsActivity activity = (GeneralSettingsActivity) theother;
                Context context = (Context) eView;
                if (loggedIn) {
                    // Any earlier progress dialog is dismissed before a new one is stored in the
                    // same field. The deletion callback receives both the context and the
                    // activity.
                    activity.dismissProgress();
                    activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(2131886773));
                    ProgressDialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.setCancelable(true);
                    }
                    SyncManager.deleteUserZipData(context, new DeleteDataCallback(context, activity));

                } else {
                    activity.clearAllCache(context);
                }
                return;

            case 1:
                TimeOfDayView timeView = (TimeOfDayView) theother;
                TimeValue selectedTime = timeView.timeValue;
                IapManager.decodeString("", "");

                Context context2 = (Context) eView;
                // A null selected time fails here, before any dialog is built.
                Intrinsics.checkNotNullParameter(selectedTime, IapManager.decodeString("", ""));

                TimePickerDialog dialog = new TimePickerDialog(context2);
                HMTimePicker picker = dialog.timePicker;
                dialog.selectedTime = selectedTime;
                picker.setTime(selectedTime);
                int minHour = timeView.minHour;
                int maxHour = timeView.maxHour;
                // Hour limits apply only when maxHour >= minHour. The initial hour is the current
                // one when it lies inside the limits, and 0 otherwise; for example, limits 6 to 22
                // with hour 23 start the picker at 0.
                if (maxHour >= minHour) {
                    int hour = selectedTime.hour;
                    if (minHour <= hour && hour <= maxHour) {
                        picker.setHourRange(minHour, maxHour, hour);
                    } else {
                        picker.setHourRange(minHour, maxHour, 0);
                    }
                }
                // The listener is set before show(), and the chosen time is passed back to the
                // same time view.
                dialog.onTimeSetListener = new TimeChangeForwarder(timeView);
                dialog.show();
                return;

        }
    }
}

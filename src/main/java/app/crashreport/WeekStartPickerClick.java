/*
 * Opens a number picker for the first day of the week from the general settings, starting at the
 * week start stored in AppSettings.
 */
package app.crashreport;

import app.settings.AppSettings;

import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;

// Shows the picker for the first day of the week from the general settings.
public final class WeekStartPickerClick implements listeners.OptionListener {
    public final Object object;

    public WeekStartPickerClick(Object obj) {
        this.object = obj;
    }

    @Override
    public void onOptionSelected() {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = GeneralSettingsActivity.delegatedProperties;
        // owner must be a GeneralSettingsActivity, or this cast throws ClassCastException.
        GeneralSettingsActivity generalSettingsActivity = (GeneralSettingsActivity) object;
        generalSettingsActivity.getClass();
        AppSettings settings = AppSettings.INSTANCE;
        app.handler.NumberPickerDialog listener = new app.handler.NumberPickerDialog(generalSettingsActivity, settings.getWeekStart());
        // host is set before show(), so the dialog already has its WeekStartCallback host when it
        // appears.
        listener.host = new app.handler.WeekStartCallback(generalSettingsActivity);
        listener.show();
    }
}

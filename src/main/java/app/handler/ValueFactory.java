package app.handler;

import app.ads2.ActivityAdSlot;
import app.datastore.DebugPrefs;
import app.locale.Languages;
import app.prefs.CounterPrefs;
import app.remote.RemoteFlags;
import app.session.IapManager;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity$mAdapter$2$1;
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity;
import habittracker.todolist.tickit.daily.planner.widget.TimekeepingPicker;

import java.util.Arrays;
import java.util.Locale;

import collections.EmptyList;
import functions.Function0;
import reflect.KProperty;
import tuples.Pair3;

public final /* synthetic */ class ValueFactory implements Function0 {
    public final /* synthetic */ int type;

    public /* synthetic */ ValueFactory(int type) {
        this.type = type;
    }

    @Override // functions.Function0
    public final Object create() {
        boolean result = false;
        switch (this.type) {
            case 0:
                KProperty<Object>[] properties = LanguageSetActivity.delegates;
                return Languages.languages;
            case 1:
                int defaultValue = TimekeepingPicker.defaultValue;
                // Labels for 1..60 minutes
                String[] labels = new String[60];
                int next;
                for (int index = 0; index < 60; index = next) {
                    Locale locale = Languages.ENGLISH.locale;
                    String format = IapManager.decodeString("", "");
                    next = index + 1;
                    String label = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(next)}, 1));
                    IapManager.decodeString("", "");
                    labels[index] = label.concat(" min");
                }
                return labels;
            case 2:
                return new ActivityAdSlot();
            case 3:
                KProperty<Object>[] properties2 = BuildInHabitActivity.delegatedProperties;
                EmptyList emptyList = EmptyList.INSTANCE;
                return new BuildInHabitActivity$mAdapter$2$1(2131558523, emptyList);
            default:
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                if (!((Boolean) DebugPrefs.flagDelegate.getValue(debugPrefs, DebugPrefs.delegatedProperties[2])).booleanValue()) {
                    Pair3 values = RemoteFlags.values;
                    if (!RemoteFlags.isEnabled(IapManager.decodeString("", "")) || !RemoteFlags.isEnabled(IapManager.decodeString("", "")) || CounterPrefs.INSTANCE.isActive()) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}

/*
 * Builds a value chosen by its type code. The options are the language list, sixty minute labels,
 * a new ad slot, a new built-in habit adapter, or a boolean gate that combines a debug flag, two
 * remote flags and the purchase state.
 */
package app.handler;

import kotlin.reflect.KProperty;

import app.ads2.ActivityAdSlot;
import app.debug.DebugPrefs;
import app.locale.Languages;
import prefs.CounterPrefs;
import remote.RemoteFlags;
import app.session.IapManager;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitAdapter;
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ValueFactory implements Function0 {
    public final /* synthetic */ int type;

    public /* synthetic */ ValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        switch (this.type) {
            case 0:
                KProperty<Object>[] properties = LanguageSetActivity.delegates;
                return Languages.INSTANCE.getALL();
            case 1:
                // Labels for 1..60 minutes
                String[] labels = new String[60];
                int next;
                // next is index plus one, so slot 0 holds the label for 1 and slot 59 the label
                // for 60. Each label is formatted with the English locale, whatever language the
                // app uses, and ends with " min".
                for (int index = 0; index < 60; index = next) {
                    Locale locale = Languages.INSTANCE.getENGLISH().getLocale();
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
                return new BuildInHabitAdapter();
            default:
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                // The debug flag alone forces true. With it off, the result is true when either
                // remote flag is disabled or a purchase exists. It is false only when both flags
                // are on and nothing was bought.
                if (!((Boolean) DebugPrefs.flagDelegate.getValue(debugPrefs, DebugPrefs.delegatedProperties[2])).booleanValue()) {
                    if (!RemoteFlags.isEnabled(IapManager.decodeString("", "")) || !RemoteFlags.isEnabled(IapManager.decodeString("", "")) || CounterPrefs.hasPurchased()) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}

/*
 * Configures a dialog toolbar passed in as `obj`, with the `mode` fixed at construction choosing
 * the icon and title. It returns `Unit.INSTANCE`, so it can stand in for a Kotlin function that
 * returns `Unit`.
 */
package app.callbacks;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;

import app.guide.HabitGuideFragment;
import app.session.IapManager;
import com.zcy.pudding.Choco;
import kotlin.Unit;
import functions.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogSetup implements ActionFunction {
    /**
     * Modes 0 to 5 have their own branches, and any other value takes the default branch.
     */
    public final int mode;

    public DialogSetup(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts `obj` to `Choco`, which throws `ClassCastException` for other types,
        // checks it is non-null, then sets the icon before the title.
        switch (this.mode) {
            case 0:
                SettingsFragment.Companion companion = SettingsFragment.companion;
                Choco dialogToolbar = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                // Modes 0, 2 and 4 hide the icon, mode 1 keeps the default icon, and the rest show
                // the close icon.
                dialogToolbar.hideIcon();
                dialogToolbar.setTitle(R.string.month_only);
                return Unit.INSTANCE;
            case 1:
                SettingsFragment.Companion companion2 = SettingsFragment.companion;
                Choco dialogToolbar2 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar2, IapManager.decodeString("", ""));
                dialogToolbar2.useDefaultIcon();
                dialogToolbar2.setTitle(R.string.count);
                return Unit.INSTANCE;
            case 2:
                TimerActivity.Companion companion3 = TimerActivity.companion;
                Choco dialogToolbar3 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar3, IapManager.decodeString("", ""));
                dialogToolbar3.hideIcon();
                dialogToolbar3.setTitle(R.string.time_select);
                return Unit.INSTANCE;
            case 3:
                Choco dialogToolbar4 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar4, IapManager.decodeString("", ""));
                dialogToolbar4.setIcon(R.drawable.ic_close_white);
                dialogToolbar4.setTitle(R.string.start_day_for_new_day);
                return Unit.INSTANCE;
            case 4:
                Choco dialogToolbar5 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar5, IapManager.decodeString("", ""));
                dialogToolbar5.hideIcon();
                dialogToolbar5.setTitle(R.string.mark);
                return Unit.INSTANCE;
            case 5:
                KProperty<Object>[] delegatedProperties = DebugActivity.delegatedProperties;
                Choco dialogToolbar6 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar6, IapManager.decodeString("", ""));
                dialogToolbar6.setIcon(R.drawable.ic_close_white);
                // Mode 5 takes its title from `IapManager.decodeString` rather than from a string
                // resource like the other modes.
                dialogToolbar6.setTitle(IapManager.decodeString("", ""));
                return Unit.INSTANCE;
            default:
                Choco dialogToolbar7 = (Choco) obj;
                Intrinsics.checkNotNullParameter(dialogToolbar7, IapManager.decodeString("", ""));
                dialogToolbar7.setIcon(R.drawable.ic_close_white);
                dialogToolbar7.setTitle(R.string.frequency);
                return Unit.INSTANCE;
        }
    }
}

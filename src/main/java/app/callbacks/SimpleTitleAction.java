/*
 * Sets up a toolbar object passed as the single argument, after a not-null check, in the branch
 * picked by the type given at construction. Type 0 applies the primary style and a title; type 1
 * sets an icon and a title without applying any style; any other type applies the secondary style
 * and a title. Every branch returns Unit.
 */
package app.callbacks;


import app.session.IapManager;
import com.zcy.pudding.Choco;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;

public final class SimpleTitleAction implements kotlin.jvm.functions.Function1 {
    public final int type;

    public SimpleTitleAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        final int type = this.type;
        // The cast runs before the switch, so an argument of another type fails for every type,
        // while null passes the cast and is caught by the check in the branch.
        final Choco dialogToolbar = (Choco) obj;

        switch (type) {
            case 0: {
                SettingsFragment.Companion companion = SettingsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131886777);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.reflect.KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                // No style is applied in this branch, so the toolbar keeps whatever style it
                // already has.
                dialogToolbar.setIcon(2131231456);
                dialogToolbar.setTitle(2131886922);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.reflect.KProperty<Object>[] kPropertyArr = DebugActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886960);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Configures a toolbar object passed in as the single argument. Each branch checks that it is not
 * null, applies the primary style and then sets a title from a string resource chosen by the type
 * given at construction. Types 0 to 3 have their own branches, and any other value uses the
 * default branch, which sets the same title resource as type 3. The cast to the toolbar type
 * happens before the switch, so an argument of another type fails for every type; every branch
 * returns Unit.
 */
package app.callbacks;


import app.session.IapManager;
import com.zcy.pudding.Choco;
import app.habits.ui.CalendarFragment;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

public final class DetailTitleAction implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the title resource. The class holds no other state, so one instance gives the same
     * result on every call.
     */
    public final int type;

    public DetailTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        final int type = this.type;
        // A cast of null succeeds, so a null argument passes here and is rejected by
        // checkNotNullParameter inside the branch.
        final Choco dialogToolbar = (Choco) o;
        switch (type) {
            case 0: {
                SettingsFragment.Companion companion = SettingsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887091);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887094);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = JourneyDetailActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887084);
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887017);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = HabitDetailActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887017);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

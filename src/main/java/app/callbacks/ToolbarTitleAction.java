/*
 * Styles a toolbar object and sets its title, picking the style and title resource by the type
 * given at construction. Type 0 uses the primary style; type 1 and any other value use the
 * secondary style, each with a different title. The argument is checked to be non-null before use,
 * and every branch returns Unit.
 */
package app.callbacks;


import app.session.IapManager;
import com.zcy.pudding.Choco;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;

public final class ToolbarTitleAction implements kotlin.jvm.functions.Function1 {

    /**
     * Values other than 0 and 1 all reach the default branch.
     */
    public final int type;

    public ToolbarTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        final int type = this.type;
        // The cast runs once before the switch; null passes it and is rejected by the not-null
        // check in each branch.
        final Choco dialogToolbar = (Choco) o;
        switch (type) {
            case 0: {
                final SettingsFragment.Companion companion = SettingsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887085);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886960);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886430);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

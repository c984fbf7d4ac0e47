/*
 * Applies the secondary style and a title resource to a toolbar object for types 0 to 2, after
 * checking that the argument is not null; types 0 and 2 set the same title. Any other type treats
 * the argument as a Boolean and only unboxes it, so a null or non-Boolean argument fails there.
 * Every branch returns Unit.
 */
package app.callbacks;


import app.session.IapManager;
import com.zcy.pudding.Choco;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;

public final class SettingsTitleAction implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0, 1 and 2 touch a toolbar; every other value takes the Boolean branch.
     */
    public final int type;

    public SettingsTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0: {
                // Each branch casts the argument itself, and the default branch casts it to
                // Boolean, so the argument type the caller must pass depends on type.
                Choco bar = (Choco) o;
                SettingsFragment.Companion companion = SettingsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886430);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Choco bar = (Choco) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886937);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Choco bar = (Choco) o;
                MusicSettingActivity.Companion companion = MusicSettingActivity.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886430);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                ((Boolean) o).booleanValue();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Configures a Pudding Choco banner, received as the Kotlin Function1 argument, according to kind.
 * Kind 0 applies the tip style and one title string, and every other kind applies the confirm
 * style and a second title string. Each branch rejects a null argument through Intrinsics before
 * styling, and returns Unit.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.zcy.pudding.Choco;

import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import app.session.IapManager;

/**
 * 对话框配置器
 */
public final class DialogConfigurer implements Function1 {

    public final int kind;

    public DialogConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;

        int i = this.kind;
        Object obj2 = obj;
        switch (i) {
            case 0:
                Choco toolbar = (Choco) obj2;
                Intrinsics.checkNotNullParameter(toolbar, IapManager.decodeString("", ""));
                toolbar.useTipStyle();
                toolbar.setTitle(2131886430);
                return unit;

            case 1:
                Choco toolbar2 = (Choco) obj2;
                Intrinsics.checkNotNullParameter(toolbar2, IapManager.decodeString("", ""));
                toolbar2.useConfirmStyle();
                toolbar2.setTitle(2131887017);
                return unit;

            // Any kind other than 0 and 1 gets exactly the same confirm style and title as kind 1.
            default:
                Choco toolbar3 = (Choco) obj2;
                Intrinsics.checkNotNullParameter(toolbar3, IapManager.decodeString("", ""));
                toolbar3.useConfirmStyle();
                toolbar3.setTitle(2131887017);
                return unit;
        }
    }
}

/*
 * A Kotlin one-argument function that takes a Choco, requires it to be non-null, calls prepare on
 * it, then sets the stored title resource and returns Unit.
 */
package app.callbacks;

import com.zcy.pudding.Choco;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import app.session.IapManager;

public final class ToolbarConfigurer implements kotlin.jvm.functions.Function1 {

    public final int titleRes;

    public ToolbarConfigurer(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object param) {
        Choco toolbar = (Choco) param;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, IapManager.decodeString("", ""));
        toolbar.prepare();
        toolbar.setTitle(titleRes);
        return kotlin.Unit.INSTANCE;
    }
}

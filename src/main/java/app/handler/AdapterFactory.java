/*
 * Returns an integer extra read from the intent of the wrapped activity, boxed, or 0 when the
 * extra is missing. The wrapped activity has to be a JourneySuccessActivity.
 */
package app.handler;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneySuccessActivity;


import kotlin.jvm.functions.Function0;
import app.session.IapManager;
import ui.base.ToolbarActivity;

public final /* synthetic */ class AdapterFactory implements Function0 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ToolbarActivity target;

    public /* synthetic */ AdapterFactory(ToolbarActivity toolbarActivity, int type) {
        this.type = type;
        this.target = toolbarActivity;
    }

    @Override
    public final Object invoke() {
        // The cast below throws ClassCastException if the handler was built with a different
        // ToolbarActivity.
        final ToolbarActivity toolbarActivity = this.target;
        // Kind 1: the journey success screen's count from its intent
        return Integer.valueOf(((JourneySuccessActivity) toolbarActivity).getIntent().getIntExtra(IapManager.decodeString("", ""), 0));
    }
}

/*
 * Sets up a DialogToolbar passed to invoke, chosen by kind. Kind 0 applies the default style and
 * one title resource. Any other kind sets an icon and a different title, without applying the
 * default style.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import dispatch.DialogToolbar;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import app.guide.HabitGuideFragment;


import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneySuccessActivity;

public final class SuccessToolbarAction implements Function1<Object, Unit> {

    public final int kind;

    public SuccessToolbarAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object it) {
        switch (this.kind) {
            case 0:
                DialogToolbar toolbar = ((DialogToolbar) it);
                KProperty<Object>[] properties = JourneySuccessActivity.delegatedProperties;
                // A null toolbar throws before any setup.
                Intrinsics.checkNotNullParameter(toolbar, IapManager.decodeString("", ""));
                toolbar.applyDefaultStyle();
                toolbar.setTitle(2131887017);
                break;
            default:
                // This branch leaves the toolbar's current style as it is and changes only the
                // icon and title.
                DialogToolbar toolbar2 = ((DialogToolbar) it);
                Intrinsics.checkNotNullParameter(toolbar2, IapManager.decodeString("", ""));
                toolbar2.setIcon(2131231456);
                toolbar2.setTitle(2131886922);
                break;
        }
        return Unit.INSTANCE;
    }
}

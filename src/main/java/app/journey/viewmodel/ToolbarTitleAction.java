/*
 * Applies the default style to a DialogToolbar passed to invoke, then sets one of two title
 * resources: one for kind 0 and another for any other kind.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dispatch.DialogToolbar;

import kotlin.Unit;

import app.habits.ui.AllHabitsFragment;


import app.session.IapManager;

public final class ToolbarTitleAction implements Function1<Object, Unit> {

    public final int kind;

    public ToolbarTitleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object it) {
        switch (this.kind) {
            case 0:
                DialogToolbar toolbar = ((DialogToolbar) it);
                // A null toolbar throws here, before styling.
                Intrinsics.checkNotNullParameter(toolbar, IapManager.decodeString("", ""));
                toolbar.applyDefaultStyle();
                toolbar.setTitle(2131887090);
                break;
            default:
                DialogToolbar toolbar2 = ((DialogToolbar) it);
                Intrinsics.checkNotNullParameter(toolbar2, IapManager.decodeString("", ""));
                toolbar2.applyDefaultStyle();
                // This is the same title resource that kind 0 of SuccessToolbarAction sets.
                toolbar2.setTitle(2131887017);
                break;
        }
        return Unit.INSTANCE;
    }
}

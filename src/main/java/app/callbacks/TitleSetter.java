/*
 * Sets up a toast toolbar with its icon hidden and its title taken from a fixed string resource
 * id.
 */
package app.callbacks;

import app.session.IapManager;

public final class TitleSetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object arg) {
        com.zcy.pudding.Choco dialogToolbar = (com.zcy.pudding.Choco) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
        dialogToolbar.hideIcon();
        dialogToolbar.setTitle(2131887092);
        return kotlin.Unit.INSTANCE;
    }
}

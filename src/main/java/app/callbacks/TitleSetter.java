package app.callbacks;

import app.session.IapManager;

public final class TitleSetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object arg) {
        K7.b_2 dialogToolbar = (K7.b_2) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
        dialogToolbar.c();
        dialogToolbar.setTitle(2131887092);
        return kotlin.Unit.INSTANCE;
    }
}

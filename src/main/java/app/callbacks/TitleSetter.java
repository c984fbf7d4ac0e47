package app.callbacks;

import app.session.IapManager;

public final class TitleSetter implements Ia.l_2 {
    @Override
    public final Object invoke(Object arg) {
        K7.b_2 dialogToolbar = (K7.b_2) arg;
        Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
        dialogToolbar.c();
        dialogToolbar.setTitle(2131887092);
        return va.j_2.a;
    }
}

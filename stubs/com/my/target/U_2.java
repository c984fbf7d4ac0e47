// Stand-in for the ad SDK's full-screen video dialog, not served by any registry: an empty full-screen dialog that ends full-screen playback when closed.
package com.my.target;

import android.app.Dialog;
import android.content.Context;

public class U_2 extends Dialog {
    public U_2(l0_2 engine, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setOnDismissListener(dialog -> engine.c());
    }
}

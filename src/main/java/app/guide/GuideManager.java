package app.guide;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/** The popup that points the user at the first habit of the today list. */
public abstract class GuideManager extends BasePopupWindow {
    public GuideManager(Context context) {
        super(context);
    }
}

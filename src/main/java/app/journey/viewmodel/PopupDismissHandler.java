package app.journey.viewmodel;

import android.view.View;

import app.handler.ClickHandler;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupDismissHandler implements Ia.l_2 {
    public final BasePopupWindow window;
    public final JourneyDetailActivity activity;

    public PopupDismissHandler(BasePopupWindow basePopupWindow, JourneyDetailActivity journeyDetailActivity) {
        this.window = basePopupWindow;
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        BasePopupWindow basePopupWindow = this.window;
        Pa.g_2<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
        basePopupWindow.g();
        JourneyDetailActivity journeyDetailActivity = this.activity;
        journeyDetailActivity.getClass();
        journeyDetailActivity.showAlert(R.string.str_notice, R.string.delete_alert_text, new ClickHandler(journeyDetailActivity, 4));
        return va.j_2.a;
    }
}

package app.journey.viewmodel;

import android.view.View;

import app.crashreport.DateUtils;
import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupBinder implements Ia.p_2 {
    public final JourneyDetailActivity activity;

    public PopupBinder(JourneyDetailActivity journeyDetailActivity) {
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        BasePopupWindow basePopupWindow = (BasePopupWindow) obj2;
        JourneyDetailActivity journeyDetailActivity = this.activity;
        Pa.g_2<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
        Ja.k_2.f(view, IapManager.decodeString("", ""));
        Ja.k_2.f(basePopupWindow, IapManager.decodeString("", ""));
        View findViewById = view.findViewById(R.id.tv_quit);
        DateUtils.setClickHandler(findViewById, new ClickActionHandler(0, basePopupWindow, journeyDetailActivity));
        return va.j_2.a;
    }
}

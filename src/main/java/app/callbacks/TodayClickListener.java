package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytevex.widget.calendarview.CalendarView;

import app.guide.GuideLayer;
import app.guide.GuideManager;
import app.guide.NextPageListener;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public final class TodayClickListener implements View.OnClickListener {

    public final int kind;
    public final TodayFragment fragment;

    public TodayClickListener(TodayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                TodayFragment todayFragment = fragment;
                CalendarView calendarView = todayFragment.calendarView;
                if (calendarView != null) {
                    calendarView.c();
                    View view1 = todayFragment.jumpToTodayBar;
                    if (view1 != null) {
                        view1.setVisibility(8);
                        return;
                    }
                    throw null;
                }
                throw null;
            }
            default -> {
                TodayFragment todayFragment2 = fragment;
                int i = todayFragment2.lastRefreshDay + 1;
                todayFragment2.lastRefreshDay = i;
                if (i < todayFragment2.initialDayCount) {
                    GuideManager guideManager = todayFragment2.pendingPopup;
                    if (guideManager != null) {
                        ArrayList arrayList = guideManager.guidePages;
                        int size = arrayList.size();
                        if (i < 0 || i > arrayList.size() - 1) {
                            StringBuilder sb = MessageBuilder.of(i, "The Guide page position is out of range. current:", ", range: [ 0, ");
                            sb.append(size);
                            sb.append(" )");
                            throw new InvalidParameterException(sb.toString());
                        }
                        if (guideManager.currentPage != i) {
                            guideManager.currentPage = i;
                            GuideLayer currentLayer = guideManager.currentLayer;
                            if (currentLayer != null) {
                                currentLayer.setOnGuideLayoutDismissListener(new NextPageListener(guideManager));
                                GuideLayer currentLayer2 = guideManager.currentLayer;
                                if (currentLayer2.getParent() != null) {
                                    ((ViewGroup) currentLayer2.getParent()).removeView(currentLayer2);
                                    GuideLayer.OnLayerDismissListener dismissListener = currentLayer2.dismissListener;
                                    if (dismissListener != null) {
                                        dismissListener.onDismiss();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            guideManager.showGuidePage();
                            return;
                        }
                        return;
                    }
                    return;
                }
                BaseQuickAdapter habitAdapter = todayFragment2.adapter;
                View viewByPosition = habitAdapter.getViewByPosition(0, R.id.layout_habit_content);
                if (viewByPosition == null && (viewByPosition = habitAdapter.getViewByPosition(1, R.id.layout_habit_content)) == null) {
                    return;
                }
                if (viewByPosition instanceof CardView) {
                    ((ImageView) viewByPosition.findViewById(R.id.btn_habit_done)).performClick();
                }
            }
        }
    }
}

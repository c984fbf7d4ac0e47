/*
 * Binds one month of daily stats into a summary row whose chart shows the day values themselves
 * rather than completion rates. The display mode chosen at construction sets the unit: mode 1
 * divides values by 60 for minutes, and any other mode leaves them as they are. Future days are
 * zeroed, the chart peak is the largest scaled past value, and the label shows the average scaled
 * value over past days that had a target. That average is written as minutes for mode 1, whole
 * repetitions for mode 2, and left empty for other modes.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytevex.widget.workoutchart.WorkoutChartView;

import app.crashreport.DateUtils;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.common.chart.ChartValueMarker;
import habittracker.todolist.tickit.daily.planner.data.stats.DailyStat;
import habittracker.todolist.tickit.daily.planner.data.stats.DetailMonthStat;
import habittracker.todolist.tickit.daily.planner.data.stats.TimeRange;
import habittracker.todolist.tickit.daily.planner.util.CollectionUtils;
import habittracker.todolist.tickit.daily.planner.widget.chart.CalendarChartLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DetailHistogramAdapter extends BaseQuickAdapter<DetailMonthStat, BaseViewHolder> {
    /**
     * Fixed by the constructor, then read in convert for the scaling unit, the marker suffix and
     * the label format.
     */
    public int displayMode;

    public DetailHistogramAdapter(List list, int mode, int flags) {
        super(R.layout.item_calendar_summary, CollectionsKt.toMutableList(list));
        // Bit 2 of flags forces -1, which scales by 1 and leaves the average text empty.
        int i = (flags & 2) != 0 ? -1 : mode;
        this.displayMode = i;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, DetailMonthStat month) {
        // A null month is rejected with Kotlin's parameter-null exception before any field is
        // read.
        if (month == null) {
            Intrinsics.throwParameterIsNullException("item");
            throw null;
        }
        // The flag given to setGone is the visible state, so an empty title hides the title view.
        if (month.title.length() == 0) {
            holder.setGone(R.id.tvMonthTitle, false);
        } else {
            holder.setGone(R.id.tvMonthTitle, true);
            holder.setText(R.id.tvMonthTitle, month.title);
        }
        CalendarChartLayout view = (CalendarChartLayout) holder.getView(R.id.weekCaloriesChartLayout);
        int i = this.displayMode;
        if (view == null) {
            throw null;
        }
        // Mode 1 shows the values in minutes
        float step = i == 1 ? 60.0f : 1.0f;
        Iterable<DailyStat> days = month.days;
        ArrayList<Float> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(days, 10));
        Iterator<DailyStat> it = days.iterator();
        while (it.hasNext()) {
            DailyStat day = it.next();
            float complete2;
            // Start-of-day comparison lets today count as past; later days plot as 0.
            if (DateUtils.startOfDay(day.time) > DateUtils.startOfDay(System.currentTimeMillis())) {
                complete2 = 0.0f;
            } else {
                complete2 = ((float) day.value) / step;
            }
            arrayList.add(Float.valueOf(complete2));
        }
        view.valueList = arrayList;
        Iterable<DailyStat> targetDays = month.days;
        ArrayList<Float> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(targetDays, 10));
        Iterator<DailyStat> it2 = targetDays.iterator();
        while (it2.hasNext()) {
            DailyStat day = it2.next();
            float complete;
            if (DateUtils.startOfDay(day.time) > DateUtils.startOfDay(System.currentTimeMillis())) {
                complete = 0.0f;
            } else {
                // Targets are not divided by step; they are only zeroed for future days.
                complete = (float) day.target;
            }
            arrayList2.add(Float.valueOf(complete));
        }
        view.targetList = arrayList2;
        if (!month.days.isEmpty()) {
            // The peak uses the same step as the plotted values so the chart scale matches,
            // starting from the first day and rising to the largest past value.
            float maxValue = month.days.get(0).value / step;
            for (DailyStat day : month.days) {
                if (DateUtils.startOfDay(day.time) <= DateUtils.startOfDay(System.currentTimeMillis())) {
                    float value = day.value;
                    if (value / step > maxValue) {
                        maxValue = value / step;
                    }
                }
            }
            view.setTargetValue(maxValue);
        } else {
            view.setTargetValue(0.0f);
        }
        ChartValueMarker marker = new ChartValueMarker(view.getContext());
        // The marker gets the display mode as its suffix type, so its label follows the same unit.
        marker.setTypeSuffix(i);
        TimeRange range = month.range;
        // The stored valueList is plotted directly, already scaled and with future days zeroed.
        view.setChartData(range.start, range.end, view.valueList, marker);
        float valueSum = 0.0f;
        int count = 0;
        for (DailyStat day : month.days) {
            // Only past days with a positive target are averaged, e.g. scaled values 1, 2 and 0 on
            // three such days give 3 / 3 = 1.0; with none counted the average is 0.
            if (day.target > 0 && DateUtils.startOfDay(day.time) <= DateUtils.startOfDay(System.currentTimeMillis())) {
                count++;
                valueSum += day.value / step;
            }
        }
        float average = count > 0 ? valueSum / count : 0.0f;
        StringBuilder sb = new StringBuilder();
        ((WorkoutChartView) view._$_findCachedViewById(R.id.workoutChartView)).setOnValueSelectedListener(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) view._$_findCachedViewById(R.id.layoutBottomCal);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutBottomCal");
        constraintLayout.setVisibility(View.GONE);
        // The label defaults to average duration, and only mode 2 switches it to average repeats.
        int i2 = R.string.avg_duration;
        if (i == 1) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            // Pattern "##0.0" keeps one decimal, e.g. 2.5 becomes "2.5", followed by two spaces
            // and the minutes unit.
            sb.append((decimalFormat.format(Float.valueOf(average)) + " ") + " ");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            sb.append(context.getResources().getString(R.string.min));
        } else if (i == 2) {
            i2 = R.string.avg_repeats;
            Context context2 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            Resources resources = context2.getResources();
            // The cast truncates, so an average of 4.8 repetitions shows as 4.
            sb.append(resources.getString(R.string.x_reps, String.valueOf((int) average)));
        }
        TextView textView = (TextView) view._$_findCachedViewById(R.id.tvAverageText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvAverageText");
        Context context3 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        textView.setText(context3.getResources().getString(i2));
        TextView textView2 = (TextView) view._$_findCachedViewById(R.id.completionRateTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "completionRateTv");
        // For modes other than 1 and 2 the builder is still empty, so the rate text is cleared.
        textView2.setText(sb);
    }
}

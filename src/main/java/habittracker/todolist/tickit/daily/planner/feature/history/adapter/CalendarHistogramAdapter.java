/*
 * Binds one month of daily stats into a calendar-summary row: future days are zeroed, the chart is
 * scaled to the largest past value, and each day is plotted as a completion percentage. Value and
 * target lists are built first and stored on the chart layout. The target list is then reused when
 * the month is still running. Totals gathered over past days feed the average completion rate
 * label, which is value sum over target sum, shown as a percent.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter;

import android.content.Context;
import android.widget.TextView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.crashreport.DateUtils;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.common.chart.ChartValueMarker;
import habittracker.todolist.tickit.daily.planner.data.stats.CalendarMonthStat;
import habittracker.todolist.tickit.daily.planner.data.stats.DailyStat;
import habittracker.todolist.tickit.daily.planner.data.stats.TimeRange;
import habittracker.todolist.tickit.daily.planner.util.CollectionUtils;
import habittracker.todolist.tickit.daily.planner.widget.chart.CalendarChartLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarHistogramAdapter extends BaseQuickAdapter<CalendarMonthStat, BaseViewHolder> {
    /**
     * Chosen once in the constructor and left unchanged by this adapter.
     */
    public int displayMode;

    public CalendarHistogramAdapter(List list, int mode, int flags) {
        // Every row uses the same item layout, and the incoming list is copied into a mutable list
        // the adapter can change.
        super(R.layout.item_calendar_summary, CollectionsKt.toMutableList(list));
        // Bit 2 of flags overrides the mode with -1, e.g. flags 2, mode 1 gives -1, while flags 0,
        // mode 1 keeps 1.
        int i = (flags & 2) != 0 ? -1 : mode;
        this.displayMode = i;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, CalendarMonthStat month) {
        // A null month is rejected with Kotlin's parameter-null exception instead of failing later
        // on a field access.
        if (month == null) {
            Intrinsics.throwParameterIsNullException("item");
            throw null;
        }
        // In this view holder the flag passed to setGone is the visible state, so an empty title
        // collapses the title view and any other title is shown and filled.
        if (month.title.length() == 0) {
            holder.setGone(R.id.tvMonthTitle, false);
        } else {
            holder.setGone(R.id.tvMonthTitle, true);
            holder.setText(R.id.tvMonthTitle, month.title);
        }
        CalendarChartLayout view = (CalendarChartLayout) holder.getView(R.id.weekCaloriesChartLayout);
        if (view == null) {
            throw null;
        }
        Iterable<DailyStat> days = month.days;
        ArrayList<Float> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(days, 10));
        Iterator<DailyStat> it = days.iterator();
        while (it.hasNext()) {
            DailyStat day = it.next();
            float full;
            // Days are compared by start of day, so any time today counts as past; days after
            // today plot as 0 so the chart shows nothing for them yet.
            if (DateUtils.startOfDay(day.time) > DateUtils.startOfDay(System.currentTimeMillis())) {
                full = 0.0f;
            } else {
                full = (float) day.value;
            }
            arrayList.add(Float.valueOf(full));
        }
        // The chart layout keeps this list, and the running-period step below reads its target
        // twin back from it.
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
                // Targets follow the same future-day rule as values, so later sums over targetList
                // only see past and present targets.
                complete = (float) day.target;
            }
            arrayList2.add(Float.valueOf(complete));
        }
        view.targetList = arrayList2;
        float targetSum;
        float valueSum;
        // Only days up to today add to the sums; an empty month leaves both sums at 0 and the
        // chart peak at 0.
        if (!month.days.isEmpty()) {
            // The peak starts from the first day's value, whatever its date, and rises to the
            // largest past value.
            int maxValue = month.days.get(0).value;
            targetSum = 0.0f;
            valueSum = 0.0f;
            for (DailyStat day : month.days) {
                if (DateUtils.startOfDay(day.time) <= DateUtils.startOfDay(System.currentTimeMillis())) {
                    targetSum += (float) day.target;
                    int value = day.value;
                    valueSum += (float) value;
                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
            }
            view.setTargetValue(maxValue);
        } else {
            view.setTargetValue(0.0f);
            valueSum = 0.0f;
            targetSum = 0.0f;
        }
        ChartValueMarker marker = new ChartValueMarker(view.getContext());
        marker.setTypeSuffix(-1);
        // Completion rate of each past day in percent
        Iterable<DailyStat> rateDays = month.days;
        ArrayList<Float> rateList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rateDays, 10));
        for (DailyStat day : rateDays) {
            // Rate is value over target times 100, e.g. value 3 with target 4 gives 75.0; a zero
            // target or a future day gives 0, which also avoids dividing by zero.
            rateList.add(Float.valueOf(day.target != 0 && DateUtils.startOfDay(day.time) <= DateUtils.startOfDay(System.currentTimeMillis())
                    ? day.value * 1.0f / (day.target * 1.0f) * 100.0f : 0.0f));
        }
        TimeRange range = month.range;
        // Percentages, not raw values, are plotted across the month's time range, with a marker
        // whose suffix type is -1.
        view.setChartData(range.start, range.end, rateList, marker);
        for (DailyStat day : month.days) {
            if (day.target > 0) {
                DateUtils.startOfDay(day.time);
                DateUtils.startOfDay(System.currentTimeMillis());
            }
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view._$_findCachedViewById(R.id.layoutBottomCal);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutBottomCal");
        // The bottom calendar section is hidden in this row.
        constraintLayout.setVisibility(View.GONE);
        long currentTimeMillis = System.currentTimeMillis();
        TimeRange currentRange = month.range;
        // In the running period only the targets up to today count
        if (currentRange.start <= currentTimeMillis && currentRange.end >= currentTimeMillis) {
            float passedTarget = 0.0f;
            // The leading targetList entries up to DateUtils.dayIndex(now), exclusive, replace the
            // earlier target sum; subList throws if that index exceeds the list size.
            Iterator<Float> it4 = view.targetList.subList(0, DateUtils.dayIndex(currentTimeMillis)).iterator();
            while (it4.hasNext()) {
                passedTarget += ((Number) it4.next()).floatValue();
            }
            targetSum = passedTarget;
        }
        TextView textView2 = (TextView) view._$_findCachedViewById(R.id.tvAverageText);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAverageText");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        textView2.setText(context.getResources().getString(R.string.avg_completion_rate));
        TextView textView3 = (TextView) view._$_findCachedViewById(R.id.completionRateTv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "completionRateTv");
        // Average rate is completed over target for the counted days, e.g. 30 done against 40
        // targeted gives 0.75.
        double done = valueSum * 1.0;
        double total = targetSum * 1.0;
        String str;
        try {
            NumberFormat percentInstance = NumberFormat.getPercentInstance(Locale.ENGLISH);
            Intrinsics.checkExpressionValueIsNotNull(percentInstance, "NumberFormat.getPercentInstance(Locale.ENGLISH)");
            // A zero target total shows "100%" rather than dividing by zero; otherwise the English
            // percent format rounds to whole percent, so 0.75 becomes "75%".
            String format = total == 0.0 ? "100%" : percentInstance.format(done / total);
            Intrinsics.checkExpressionValueIsNotNull(format, "nf.format(baiy / baiz)");
            str = format;
        } catch (Exception e) {
            e.printStackTrace();
            str = "100%";
        }
        textView3.setText(str);
    }
}

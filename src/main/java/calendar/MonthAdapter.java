/*
 * Holds the shared CalendarConfig and the width and height for month items, plus a holder that
 * keeps its BaseMonthView.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevex.widget.calendarview.CalendarConfig;

public final class MonthAdapter extends BaseMonthAdapter<MonthItem> {
    public CalendarConfig config;
    public int itemWidth;
    public int itemHeight;

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor leaves this null, so it is assigned separately.
         */
        public BaseMonthView monthView;

        public MonthViewHolder(View view) {
            super(view);
        }
    }
}

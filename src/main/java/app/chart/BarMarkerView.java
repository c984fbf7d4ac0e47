/*
 * Shows a bar-chart popup whose text is the highlighted entry's y value, and draws it centred
 * above the taller of two bars at that x. The chart calls refreshContent, which stores the entry
 * and styles the text, and later calls draw, which reads the stored entry. draw therefore must not
 * run before the first refreshContent. The text size follows the useHighlightColor flag of data
 * set 1. The text color comes from setMarkerColor.
 */
package app.chart;

import app.crashreport.DateUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import androidx.core.content.ContextCompat;

import habittracker.todolist.tickit.daily.planner.R;

public class BarMarkerView extends MarkerView
{
    public final TextView markerText;

    /**
     * Last entry passed to updateContent. draw reads it to find the x position and the height to
     * anchor at, so it is null until content has been refreshed once.
     */
    public Entry entry = null;

    /**
     * Applied only when negative, otherwise a color resource is used. An opaque ARGB color has its
     * top bit set and so is negative as an int, while 0 leaves the resource color in place.
     */
    public int textColor = 0;

    public boolean showDecimals = false;

    public BarMarkerView(Context context)
    {
        super(context, R.layout.layout_bar_marker);
        markerText = findViewById(R.id.tvContent);
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight)
    {
        // The text must be set before the superclass call, because that call measures and lays out
        // the view for the new content.
        updateContent(e);
        super.refreshContent(e, highlight);
    }

    public void updateContent(Entry e)
    {
        entry = e;

        // Requires the chart data to have at least two data sets, with the one at index 1 being a
        // RoundedBarDataSet. A set flag gives 16sp text instead of 14sp.
        if(((RoundedBarDataSet)getChartView().getData().getDataSetByIndex(1)).useHighlightColor)
        {
            markerText.setTextSize(16f);
            markerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (textColor < 0) {
                markerText.setTextColor(textColor);
            } else {
                markerText.setTextColor(ContextCompat.getColor(getContext(), 2131099774));
            }
        } else {
            markerText.setTextSize(14f);
            markerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (textColor < 0) {
                markerText.setTextColor(textColor);
            } else {
                markerText.setTextColor(ContextCompat.getColor(getContext(), 2131099774));
            }
        }

        final var value = e.getY();

        String     formattedValue;
        // Worked cases: 0 gives "0", and 0.4 or any negative value gives "<1". 3.25 is passed to
        // DateUtils.format with 1 digit when showDecimals is set, or 0 digits otherwise.
        if (value == 0f) {
            formattedValue = "0";
        } else if (value < 1f) {
            formattedValue = "<1";
        } else {
            formattedValue = DateUtils.format(value, showDecimals ? 1 : 0);
        }

        if (e instanceof BarEntry) {
            markerText.setText(formattedValue + "");
        } else {
            markerText.setText(formattedValue + "");
        }

        // Collapses the view when the formatted text comes back empty, so no empty box is shown.
        if (TextUtils.isEmpty(markerText.getText())) {
            markerText.setVisibility(GONE);
        } else {
            markerText.setVisibility(VISIBLE);
        }
    }

    @Override
    public MPPointF getOffset()
    {
        // Centres the marker horizontally on the point and puts its bottom edge 5dp above it. For
        // a view 80 px wide and 40 px tall the offset is (-40, -40 - 5dp).
        return new MPPointF(-(getWidth() / 2f), -getHeight() - Utils.convertDpToPixel(5f));
    }

    @Override
    public final void draw(Canvas canvas, float posX, float posY)
    {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Saving first lets restoreToCount undo the translation, so later drawing on the shared
        // canvas is not shifted.
        int save = canvas.save();
        // translate to the top of the taller of the two bars
        Transformer trans = ((BarChart)getChartView())
                .getTransformer(YAxis.AxisDependency.LEFT);
        // Looks up the data set 0 entry at the same x and keeps it only if it is strictly taller
        // than the highlighted entry. With y 8 against 5 the marker anchors at 8. With equal
        // heights it uses the highlighted entry. Only the y pixel is used, because x comes from
        // posX.
        Entry entry1 = ((RoundedBarDataSet)getChartView().getData()
                .getDataSetByIndex(0))
                .getEntryForXValue(entry.getX(), 0f);
        if (!(entry1.getY() > entry.getY())) {
            entry1 = entry;
        }
        // If no data set 0 entry exists at that x, the anchor falls back to pixel (0, 0).
        final MPPointD sum = entry1 != null ? trans
                .getPixelForValues(entry1.getX(), entry1.getY()) : MPPointD.getInstance(0.0, 0.0);
        canvas.translate(posX + offset.x, (float)sum.y + offset.y);

        draw(canvas);

        canvas.restoreToCount(save);
    }

    /**
     * Sets the text color to use for the markers.
     * Only negative color values are applied; otherwise the default color is used.
     *
     * @param color the color of the marker text
     */
    public void setMarkerColor(int color)
    {
        textColor = color;
    }
}

/*
 * Holds one non-stacked series of bar entries, plus highlight settings that RoundedBarRenderer and
 * BarMarkerView read straight from its public fields. These settings are an inclusive x range, a
 * chosen x value, and colors for highlighted, greyed-out and shadowed bars and for the arrow. The
 * one-argument constructor delegates to the two-argument one and then sets the highlight defaults.
 * The two-argument constructor assigns the base DataSet fields itself and scans the entries for
 * their x and y bounds.
 */
package app.chart;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class RoundedBarDataSet extends DataSet
implements IBarDataSet
{
    /**
     * When true, drawValues draws a triangle in arrowColor under the label of the highlighted bar.
     */
    public boolean drawHighlightArrow;
    public int arrowColor;
    /**
     * Inclusive x range used with highlightMax. The renderer fills bars outside it with
     * notHighlightColor, gives them a transparent shadow and makes their highlight overlay
     * transparent.
     */
    public float highlightMin;
    public float highlightMax;
    public boolean useHighlightColor;
    /**
     * x value that counts as highlighted when the renderer runs with stackedHighlight. In the
     * other mode the tapped x is used instead.
     */
    public float highlightValue;
    /**
     * When true, drawValues skips the bar cap and the label. It only fills the lower cap, and only
     * where data set 1 is shorter at that x.
     */
    public boolean drawBarOnly;

    /**
     * Fixed at 1, so isStacked always returns false and each entry is one plain bar.
     */
    public final int stackSize = 1;

    public int highlightColor;
    public int barShadowColor;

    public final int barBorderColor = -16777216;
    public final int highLightAlpha = 120;

    public final String[] stackLabels = new String[]{"Stack"};

    /**
     * Fill used for bars whose x lies outside the highlight range.
     */
    public int notHighlightColor;

    public RoundedBarDataSet()
    {
        throw null;
    }

    public RoundedBarDataSet(ArrayList list)
    {
        this(list, 0);
        notHighlightColor = Color.rgb(215, 215, 215);
        drawHighlightArrow = true;
        highlightMin = 0f;
        // With the default range 0 to 7, a bar at x 8 is drawn greyed out with no shadow.
        highlightMax = 7f;
        useHighlightColor = true;
        highlightValue = 0f;
        drawBarOnly = false;
        arrowColor = Color.rgb(255, 187, 115);
    }

    public RoundedBarDataSet(ArrayList valuesList, int valType)
    {
        // Base data set defaults
        mColors = null;
        mValueColors = null;
        mLabel = "DataSet";
        mAxisDependency = YAxis.AxisDependency.LEFT;
        mHighlightEnabled = true;
        mForm = Legend.LegendForm.DEFAULT;
        mFormSize = Float.NaN;
        mFormLineWidth = Float.NaN;
        mDrawValues = true;
        mDrawIcons = true;
        mIconsOffset = new MPPointF();
        mValueTextSize = 17f;
        mVisible = true;
        mColors = new ArrayList<>();
        mValueColors = new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(-16777216);
        mLabel = "";
        // Bounds start inverted, so the first valid entry replaces all four. If the list is empty,
        // or every entry is null or NaN, they stay inverted with min greater than max.
        mYMax = -3.4028235E38F;
        mYMin = Float.MAX_VALUE;
        mXMax = -3.4028235E38F;
        mXMin = Float.MAX_VALUE;

        this.mValues = valuesList;
        // Value bounds of the entries, skipping null entries and NaN values
        if (!valuesList.isEmpty()) {
            mYMax = -3.4028235E38F;
            mYMin = Float.MAX_VALUE;
            mXMax = -3.4028235E38F;
            mXMin = Float.MAX_VALUE;
            for (BarEntry barEntry : (ArrayList<BarEntry>) valuesList) {
                if (barEntry != null && !Float.isNaN(barEntry.y)) {
                    float y = barEntry.y;
                    if (y < mYMin) {
                        mYMin = y;
                    }
                    if (y > mYMax) {
                        mYMax = y;
                    }
                    float x = barEntry.x;
                    if (x < mXMin) {
                        mXMin = x;
                    }
                    if (x > mXMax) {
                        mXMax = x;
                    }
                }
            }
        }
        highlightColor = Color.rgb(255, 187, 115);
        barShadowColor = Color.rgb(215, 215, 215);
        highlightColor = Color.rgb(0, 0, 0);
        for (int i = 0; i < valuesList.size(); i++) {
            ((BarEntry) valuesList.get(i)).getClass();
        }
        for (int i = 0; i < valuesList.size(); i++) {
            ((BarEntry) valuesList.get(i)).getClass();
        }
    }

    @Override
    public final boolean isStacked() {
        return stackSize > 1 ? true : false;
    }

    @Override
    public final String[] getStackLabels() {
        return this.stackLabels;
    }
    
    @Override
    public final int getHighLightColor()
    {
        return this.highlightColor;
    }
    
    @Override
    public final int getBarBorderColor()
    {
        return this.barBorderColor;
    }
    
    @Override
    public final int getBarShadowColor()
    {
        return this.barShadowColor;
    }
    
    @Override
    public final int getStackSize()
    {
        return this.stackSize;
    }
    
    @Override
    public final int getHighLightAlpha()
    {
        return this.highLightAlpha;
    }

    public final List<Integer> getA()
    {
        return this.mColors;
    }

    /**
     * Replaces the list reference itself. The renderer picks per-entry highlight coloring only
     * when this list has exactly one color.
     */
    public final void setA(List<Integer> colors)
    {
        this.mColors = colors;
    }

    public final int getT()
    {
        return this.highlightColor;
    }

    public final void setT(int color)
    {
        this.highlightColor = color;
    }

    public final int getV()
    {
        return this.barShadowColor;
    }

    public final void setV(int color)
    {
        this.barShadowColor = color;
    }
}

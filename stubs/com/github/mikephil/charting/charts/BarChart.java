// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart: lays out the content area from the extra offsets, maps values to it, lets its
 * renderer draw bars, values and highlights, draws limit lines and the marker, and selects the
 * bar under a tap.
 */
public class BarChart extends ViewGroup {
    protected BarData mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected BarChartRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    public boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    /**
     * These three flags are stored but never read, because this stub has no drag, pinch or scale
     * gestures, whereas the real chart's touch handling uses them.
     */
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleEnabled = true;
    /**
     * Stored but never read here, so the whole x range of the data is always shown, whereas the
     * real chart zooms so that at most this many x units are visible.
     */
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Empty in this stub, so child views are never laid out, whereas the real chart lays out each
     * child over its full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.calcMinMax();
            mRenderer.initBuffers();
        }
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        if (mData != null) {
            mRenderer.initBuffers();
        }
    }

    public BarChartRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /**
     * Always false in this stub, whereas the real chart returns whether the given axis was set to
     * inverted.
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        // Kept but never drawn in this stub, whereas the real chart draws the description text.
        mDescription = desc;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the value at x in the given data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(x, dataSetIndex), true);
        }
    }

    public void c(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (mIndicesToHighlight == null) {
                mSelectionListener.a();
            } else {
                mSelectionListener.b(e, high);
            }
        }
        invalidate();
    }

    /** Lays out the content area and maps the data's range onto it. */
    protected void prepareValuePx() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        // Only the view padding and the extra offsets shape the content area here, whereas the
        // real chart also reserves room for axis labels and the legend.
        mViewPortHandler.restrainViewPort(getPaddingLeft() + mExtraLeftOffset, getPaddingTop() + mExtraTopOffset,
                getPaddingRight() + mExtraRightOffset, getPaddingBottom() + mExtraBottomOffset);
        float half = mData.getBarWidth() / 2f;
        float xMin = mData.getXMin() - half;
        float xMax = mData.getXMax() + half;
        float yMin = mData.getEntryCount() == 0 ? 0f : Math.min(0f, mData.getYMin());
        float yMax = mData.getEntryCount() == 0 ? 1f : mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, mAxisLeft.B, mAxisLeft.A);
        mRightAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, mAxisRight.B, mAxisRight.A);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (LimitLine l : axis.getLimitLines()) {
            MPPointD p = getTransformer(axis.getAxisDependency()).getPixelForValues(0f, l.getLimit());
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            Path path = new Path();
            path.moveTo(content.left, (float) p.y);
            path.lineTo(content.right, (float) p.y);
            canvas.drawPath(path, mLimitLinePaint);
        }
    }

    /**
     * Draws no grid, axis lines, axis labels, legend or description, and draws limit lines for the
     * left axis only, whereas the real chart draws all of these for both axes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        prepareValuePx();
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, mAxisLeft);
        }
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, mAxisLeft);
        }
        mRenderer.drawValues(canvas);
        drawMarkers(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(high);
            if (set == null || e == null) {
                continue;
            }
            float x = high.getDrawX();
            float y = high.getDrawY();
            if (Float.isNaN(x) || Float.isNaN(y)) {
                MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.x, e.y);
                x = (float) p.x;
                y = (float) p.y;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, x, y);
        }
    }

    /** A tap selects the bar under it in the last data set; tapping the selected bar again clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return false;
        }
        // Only a finished tap is handled, and only the last data set is searched, whereas the real
        // chart also handles drag, pinch and scale gestures and picks the closest data set.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            prepareValuePx();
            int index = mData.getDataSetCount() - 1;
            IBarDataSet set = mData.getDataSetByIndex(index);
            MPPointD v = getTransformer(set.getAxisDependency()).getValuesByTouchPoint(event.getX(), event.getY());
            Entry e = set.getEntryForXValue((float) v.x, (float) v.y);
            if (e == null || Math.abs(e.x - v.x) > mData.getBarWidth()) {
                highlightValue(null, true);
                return true;
            }
            Highlight high = new Highlight(e.x, e.y, index);
            if (mIndicesToHighlight != null && high.equalTo(mIndicesToHighlight[0])) {
                highlightValue(null, true);
            } else {
                highlightValue(high, true);
            }
        }
        return true;
    }
}

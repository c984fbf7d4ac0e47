/*
 * Draws bar charts with rounded tops, full-height rounded shadow columns and a rounded highlight
 * overlay. Under each bar it draws a rounded cap holding the value label, plus an optional arrow.
 * drawDataSet fills the bar buffers and resets highlightX to -1. drawHighlighted sets highlightX
 * to the highlighted entry's x. drawValues reads both the buffers and highlightX, so it depends on
 * the other two having run in the same frame. A bar counts as highlighted by the highlighted x or,
 * with stackedHighlight, by its data set's highlightValue.
 */
package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

public final class RoundedBarRenderer extends BarChartRenderer
{
	
	/**
	 * Used to load the label font and text colors. Only the seven-argument constructor sets it and
	 * clipRect, so drawValues and shadow drawing need that constructor.
	 */
	public Context context;
	/**
	 * Applied only when negative, as with inactiveTextColor. Otherwise a color resource is loaded
	 * through context.
	 */
	public int highlightTextColor;
	public int inactiveTextColor;
	/**
	 * Switches highlighting from the highlighted x to each data set's highlightValue, in both bar
	 * coloring and label styling.
	 */
	public boolean stackedHighlight;
	/**
	 * Reused for every shadow column, so drawing allocates no rectangle per bar.
	 */
	public RectF clipRect;
	/**
	 * x of the entry drawn by drawHighlighted in this frame. The value -1 means none, and
	 * drawValues compares each label's x against it.
	 */
	public float highlightX;
	
	@Override
	public final void drawHighlighted(Canvas canvas, Highlight[] array)
	{
		BarChart barChart = mChart;
		BarData barData = barChart.getBarData();
		for(Highlight highlight : array)
		{
			RoundedBarDataSet barDataSet = (RoundedBarDataSet)barData.getDataSetByIndex(highlight.mDataSetIndex);
			if(barDataSet != null && barDataSet.mHighlightEnabled)
			{
				BarEntry barEntry = (BarEntry)barDataSet.getEntryForXValue(highlight.mX, highlight.mY);
				if(barEntry != null)
				{
					// Entries whose index is not below the entry count are skipped.
					float yPosition = barDataSet.getEntryIndex(barEntry);
					float entryCount = barDataSet.getEntryCount();
					mAnimator.getClass();
					if(!(yPosition >= entryCount * 1f))
					{
						Transformer trans = barChart.getTransformer(barDataSet.mAxisDependency);
						if(highlight.mStackIndex >= 0)
						{
							barEntry.getClass();
						}
						float y = barEntry.y;
						highlightX = barEntry.x;
						// Color choice: the data set's highlightColor by default. In stacked mode
						// a bar whose x differs from highlightValue takes the base color. A bar
						// outside the highlight range gets 0, so nothing visible is drawn.
						// Example: with range 0 to 7, a bar at x 9 gets 0.
						int n2 = barDataSet.highlightColor;
						if(stackedHighlight && barDataSet.highlightValue != highlightX)
						{
							n2 = barDataSet.getColor();
						}
						if(highlightX < barDataSet.highlightMin || highlightX > barDataSet.highlightMax)
						{
							n2 = 0;
						}
						mHighlightPaint.setColor(n2);
						float n3 = barData.mBarWidth / 2f;
						h(barEntry.x, y, n3, trans);
						RectF rectF = mBarRect;
						setHighlightDrawPos(highlight, rectF);
						// A radius of half the width turns the top edge into a semicircle. The
						// radii array gives x and y for the top-left, top-right, bottom-right and
						// bottom-left corners, so only the top is rounded.
						float valueRadius = rectF.width() / 2;
						Path path = new Path();
						path.addRoundRect(rectF, new float[]{valueRadius, valueRadius,
								valueRadius, valueRadius, 0.0f, 0.0f, 0.0f, 0.0f}, Path.Direction.CW);
						// The overlay is drawn only when the bar is taller than it is wide, so the
						// semicircle fits. A bar 20 px wide and 15 px tall gets none.
						if(rectF.height() > rectF.width())
						{
							canvas.drawPath(path, mHighlightPaint);
						}
					}
				}
			}
		}
	}
	
	@Override
	public final void drawValues(Canvas canvas)
	{
		BarChart barChart = mChart;
		ArrayList dataSets = barChart.getBarData().mDataSets;
		// The 22dp gap plus the height of "S" at the data set's text size gives n2. Labels sit at
		// bottom + width + n2/2. For a bottom of 500, a width of 20 and n2 of 80 px, that puts the
		// baseline at 560.
		float n = Utils.convertDpToPixel(22f);
		for(int i = 0; i < barChart.getBarData().getDataSetCount(); ++i)
		{
			RoundedBarDataSet barDataSet = (RoundedBarDataSet)dataSets.get(i);
			Paint valuePaint = mValuePaint;
			barDataSet.getClass();
			valuePaint.setTypeface(null);
			valuePaint.setTextSize(barDataSet.getValueTextSize());
			float n2 = n + Utils.calcTextHeight(valuePaint, "S");
			// Reads the buffers that drawDataSet filled and converted to pixels this frame. Each
			// bar takes four floats (left, top, right, bottom), so index j/4 is the entry index.
			BarBuffer barBuffer = mBarBuffers[i];
			int j = 0;
			while(true)
			{
				int n3 = j;
				float length = barBuffer.buffer.length;
				mAnimator.getClass();
				if((float)n3 < length * 1f)
				{
					float centere = (barBuffer.buffer[j] + barBuffer.buffer[j + 2]) / 2f;
					ViewPortHandler viewPort = (ViewPortHandler)mViewPortHandler;
					// The first bar whose centre lies beyond the right edge ends the loop through
					// the break below. Bars failing the vertical or left checks are skipped, while
					// j still advances.
					if(viewPort.isInBoundsRight(centere))
					{
						if(viewPort.isInBoundsY(barBuffer.buffer[j + 1]))
						{
							if(viewPort.isInBoundsLeft(centere))
							{
								int n4 = j / 4;
								BarEntry barEntry = (BarEntry)barDataSet.getEntryForIndex(n4);
								// The value that is formatted and compared below is the entry's x,
								// not its y.
								float getY = barEntry.x;
								valuePaint.setTextAlign(Paint.Align.CENTER);
								// The font and the 13dp size replace the data set's size only for
								// drawing. n2 was already measured with the data set's size.
								valuePaint.setTypeface(ResourcesCompat.getFont(context, 2131296257));
								valuePaint.setTextSize(Utils.convertDpToPixel(13f));
								String formattedValue = barDataSet.getValueFormatter().getFormattedValue(getY);
								final float left = barBuffer.buffer[j];
								float top = barBuffer.buffer[j + 1];
								final float right = barBuffer.buffer[j + 2];
								float bottom = barBuffer.buffer[j + 3];
								RectF rectF = new RectF(left, top, right, bottom);
								final float valueRadius = rectF.width() / 2;
								Path path = null;
								Path path2 = null;
								// A bar with height gets two caps. Each is width tall and rounded
								// at the bottom, and the fill cap overlaps the bar by 1 px. A bar
								// no taller than it is wide instead gets one pill spanning the bar
								// and the cap. For left 100, right 120 and bottom 500, the cap is
								// 100 to 120 by 499 to 520 with radius 10. A zero-height bar gets
								// only the fill cap, which leaves path null.
								if(rectF.height() > 0.0f)
								{
									Path path3 = new Path();
									path = new Path();
									if(rectF.height() > rectF.width())
									{
										RectF rectF2 = new RectF(
										rectF.left, 
										rectF.bottom - 1.0f, 
										rectF.right, 
										rectF.bottom + rectF.width());
										RectF rectF3 = new RectF(
										rectF.left,
										rectF.bottom,
										rectF.right,
										rectF.bottom + rectF.width());
										path3.addRoundRect(
										rectF2, 
										new float[]{0.0f, 0.0f, 0.0f, 0.0f, 
										valueRadius, valueRadius, valueRadius, valueRadius},
										Path.Direction.CW);
										path.addRoundRect(
										rectF3, 
										new float[]{0.0f, 0.0f, 0.0f, 0.0f, 
										valueRadius, valueRadius, valueRadius, valueRadius}, 
										Path.Direction.CW);
									}
									else
									{
										RectF rectF4 = new RectF(
										rectF.left,
										rectF.bottom - rectF.height(),
										rectF.right,
										rectF.bottom + rectF.width());
										RectF rectF5 = new RectF(
										rectF.left,
										rectF.bottom - rectF.height(),
										rectF.right,
										rectF.bottom + rectF.width());
										path3.addRoundRect(
										rectF4, 
										new float[]{valueRadius, valueRadius, valueRadius, valueRadius, 
										valueRadius, valueRadius, valueRadius, valueRadius}, 
										Path.Direction.CW);
										path.addRoundRect(rectF5, 
										new float[]{valueRadius, valueRadius, valueRadius, valueRadius, 
										valueRadius, valueRadius, valueRadius, valueRadius}, 
										Path.Direction.CW);
									}
									path2 = path3;
								}
								else
								{
									RectF rectF6 = new RectF(
									rectF.left,
									rectF.bottom,
									rectF.right,
									rectF.bottom + rectF.width());
									path2 = new Path();
									path2.addRoundRect(rectF6, new float[]{valueRadius, valueRadius, valueRadius, valueRadius, 
									valueRadius, valueRadius, valueRadius, valueRadius}, Path.Direction.CW);
								}
								boolean highlight = stackedHighlight;
								Paint shadowPaint = mShadowPaint;
								Paint renderPaint = mRenderPaint;
								// Entries that are not highlighted; those outside [highlightMin, highlightMax] are greyed out
								if(highlight ? getY != barDataSet.highlightValue : (!(getY >= barDataSet.highlightMin) || !(getY <= barDataSet.highlightMax) || getY != highlightX))
								{
									// In-range plain bars keep the base color and shadow.
									// Out-of-range bars take notHighlightColor and a transparent
									// shadow.
									if(getY >= barDataSet.highlightMin && getY <= barDataSet.highlightMax)
									{
										renderPaint.setColor(barDataSet.getColor());
										shadowPaint.setColor(barDataSet.barShadowColor);
									}
									else
									{
										renderPaint.setColor(barDataSet.notHighlightColor);
										shadowPaint.setColor(0);
									}
									valuePaint.setFakeBoldText(false);
									int n5 = inactiveTextColor;
									if(n5 < 0)
									{
										valuePaint.setColor(n5);
									}
									else
									{
										valuePaint.setColor(ContextCompat.getColor(context, 2131099777));
									}
								}
								else
								{
									// A highlighted bar gets a bold label and the highlight text
									// color. It is filled with highlightColor only when the data
									// set's useHighlightColor is set.
									valuePaint.setFakeBoldText(true);
									int n5 = highlightTextColor;
									if(n5 < 0)
									{
										valuePaint.setColor(n5);
									}
									else
									{
										valuePaint.setColor(ContextCompat.getColor(context, 2131099776));
									}
									shadowPaint.setColor(barDataSet.barShadowColor);
									Paint paint = renderPaint;
									int n6;
									if(barDataSet.useHighlightColor)
									{
										n6 = barDataSet.highlightColor;
									}
									else
									{
										n6 = barDataSet.getColor();
									}
									paint.setColor(n6);
									if(barDataSet.drawHighlightArrow)
									{
										// Upward triangle below the highlighted value's label
										int arrowX = (int)centere;
										// The arrow's reference y is the label baseline. The apex
										// sits 5dp below it and the base 10dp below it, which
										// gives a triangle 10dp wide pointing up. At 15 px per 5dp
										// and a baseline of 560, the corners are (x, 575), (x-15,
										// 590) and (x+15, 590).
										int arrowY = (int)(rectF.width() + (n2 * 0.5f + rectF.bottom));
										int arrowColor = barDataSet.arrowColor;
										Paint paint2 = new Paint();
										paint2.setStrokeWidth(4.0f);
										paint2.setColor(arrowColor);
										paint2.setStyle(Paint.Style.FILL_AND_STROKE);
										paint2.setAntiAlias(true);
										final int valueDp = (int)Utils.convertDpToPixel(5.0f);
										final Point a = new Point(arrowX, arrowY + valueDp);
										final int baseY = valueDp * 2 + arrowY;
										final Point c = new Point(arrowX - valueDp, baseY);
										final Point b = new Point(arrowX + valueDp, baseY);
										final Path path4 = new Path();
										path4.setFillType(Path.FillType.EVEN_ODD);
										path4.moveTo((float)a.x, (float)a.y);
										path4.lineTo((float)c.x, (float)c.y);
										path4.lineTo((float)b.x, (float)b.y);
										path4.lineTo((float)a.x, (float)a.y);
										path4.close();
										canvas.drawPath(path4, paint2);
									}
								}
								// The shadow cap is drawn only for bars with height, because path
								// stays null for zero-height bars.
								if(barChart.mDrawBarShadow && path != null)
								{
									canvas.drawPath(path, shadowPaint);
								}
								// The cap fill and label are drawn unless drawBarOnly is set. In
								// that case the lower cap is filled only when data set 1's entry
								// at the same x is lower. That needs a second data set with an
								// entry at that x.
								if(!barDataSet.drawBarOnly)
								{
									canvas.drawPath(path2, renderPaint);
									canvas.drawText(formattedValue, centere, rectF.width() + (n2 * 0.5f + rectF.bottom), valuePaint);
								}
								else if(rectF.height() > 0.0f && path != null && ((BarEntry)((IBarDataSet)dataSets.get(1)).getEntryForXValue(barEntry.x, 0f)).y < barEntry.y)
								{
									canvas.drawPath(path, renderPaint);
								}
							}
						}
						j += 4;
						continue;
					}
				}
				break;
			}
		}
	}
	
	@Override
	public final void drawDataSet(Canvas canvas, IBarDataSet iLineDataSet, int n)
	{
		// Cleared on every data set pass, so a highlight from an earlier frame is not reused by
		// drawValues.
		highlightX = -1f;
		BarChart barChart = mChart;
		Transformer trans = barChart.getTransformer(iLineDataSet.getAxisDependency());
		RoundedBarDataSet barDataSet = (RoundedBarDataSet)iLineDataSet;
		Paint borderPaint = mBarBorderPaint;
		borderPaint.setColor(iLineDataSet.getBarBorderColor());
		float convertDpToPixel = Utils.convertDpToPixel(0f);
		borderPaint.setStrokeWidth(convertDpToPixel);
		Paint shadowPaint = mShadowPaint;
		shadowPaint.setColor(iLineDataSet.getBarShadowColor());
		mAnimator.getClass();
		ViewPortHandler viewPort = (ViewPortHandler)mViewPortHandler;
		if(barChart.mDrawBarShadow)
		{
			float barWidth = barChart.getBarData().mBarWidth;
			float n2 = barWidth / 2f;
			// The minimum of the rounded-up count and the count always equals the entry count, so
			// every entry gets a shadow column.
			int min = Math.min((int)Math.ceil(iLineDataSet.getEntryCount() * 1f), iLineDataSet.getEntryCount());
			for(int i = 0; i < min; ++i)
			{
				float getX = ((BarEntry)iLineDataSet.getEntryForIndex(i)).x;
				// The shadow is colored only for x inside the highlight range, and set transparent
				// outside it.
				if(!(getX < barDataSet.highlightMin) && !(getX > barDataSet.highlightMax))
				{
					shadowPaint.setColor(iLineDataSet.getBarShadowColor());
				}
				else
				{
					shadowPaint.setColor(0);
				}
				RectF clipRect = this.clipRect;
				clipRect.left = getX - n2;
				clipRect.right = getX + n2;
				trans.rectValueToPixel(clipRect);
				// Columns ending left of the viewport are skipped. The first one starting right of
				// it stops the loop, which assumes pixel x grows with entry index.
				if(!viewPort.isInBoundsLeft(clipRect.right))
				{
					continue;
				}
				if(!viewPort.isInBoundsRight(clipRect.left))
				{
					break;
				}
				// The shadow column spans the whole content height, with only its top corners
				// rounded.
				clipRect.top = viewPort.mContentRect.top;
				clipRect.bottom = viewPort.mContentRect.bottom;
				float valueRadius = clipRect.width() / 2;
				Path path = new Path();
				path.addRoundRect(clipRect, new float[]{valueRadius, valueRadius, valueRadius, valueRadius, 0f, 0f, 0f, 0f}, Path.Direction.CW);
				canvas.drawPath(path, shadowPaint);
			}
		}
		BarBuffer barBuffer = mBarBuffers[n];
		barBuffer.getClass();
		YAxis.AxisDependency axisDependency = iLineDataSet.getAxisDependency();
		barChart.isInverted(axisDependency);
		barBuffer.c = false;
		barBuffer.mBarWidth = barChart.getBarData().mBarWidth;
		// feed writes four value-space floats per entry into the buffer, and pointValuesToPixel
		// converts them in place. drawValues reuses the result.
		barBuffer.feed(iLineDataSet);
		float[] array2 = barBuffer.buffer;
		trans.pointValuesToPixel(array2);
		// Per-entry highlight and range coloring applies only with exactly one color. Otherwise
		// each bar takes the data set color at its index.
		boolean singleColor = iLineDataSet.getColors().size() == 1;
		for(int j = 0; j < array2.length; j += 4)
		{
			int n3 = j + 2;
			if(viewPort.isInBoundsLeft(array2[n3]))
			{
				if(!viewPort.isInBoundsRight(array2[j]))
				{
					break;
				}
				Paint renderPaint = mRenderPaint;
				if(singleColor)
				{
					BarEntry barEntry = (BarEntry)barDataSet.getEntryForIndex(j / 4);
					int n5;
					// Example in stacked mode, with highlightValue 3 and range 0 to 7: x 3 gets
					// the highlight color, x 2 the base color, and x 9 notHighlightColor.
					if(stackedHighlight && barDataSet.highlightValue == barEntry.x)
					{
						n5 = iLineDataSet.getHighLightColor();
					}
					else
					{
						n5 = iLineDataSet.getColor();
					}
					int n6 = n5;
					float getX = barEntry.x;
					int n7 = n6;
					if(getX < barDataSet.highlightMin || getX > barDataSet.highlightMax)
					{
						n7 = barDataSet.notHighlightColor;
					}
					renderPaint.setColor(n7);
				}
				if(!singleColor)
				{
					renderPaint.setColor(iLineDataSet.getColor(j / 4));
				}
				float valueRadius = new RectF(array2[j], array2[j + 1], array2[n3], array2[j + 3]).width() / 2;
				Path path2 = new Path();
				path2.addRoundRect(
				new RectF(array2[j], array2[j + 1], array2[n3], array2[j + 3]),
				new float[]{valueRadius, valueRadius, valueRadius, valueRadius, 0f, 0f, 0f, 0f}, Path.Direction.CW);
				// Bars no taller than they are wide are not filled here. drawValues fills them
				// with its pill-shaped path unless drawBarOnly is set.
				if(new RectF(array2[j], array2[j + 1], array2[n3], array2[j + 3]).height() > new RectF(array2[j], array2[j + 1], array2[n3], array2[j + 3]).width())
				{
					canvas.drawPath(path2, renderPaint);
				}
			}
		}
	}
	
	/**
	 * Leaves context, clipRect and the text colors unset. Use the seven-argument constructor when
	 * values or shadows are drawn.
	 */
	public RoundedBarRenderer(BarChart barChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler)
	{
		super(barChart, chartAnimator, viewPortHandler);
	}

	public RoundedBarRenderer(BarChart barChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler,
			Context context, boolean stackedHighlight, int inactiveTextColor, int highlightTextColor)
	{
		this(barChart, chartAnimator, viewPortHandler);
		this.context = context;
		this.stackedHighlight = stackedHighlight;
		this.inactiveTextColor = inactiveTextColor;
		this.highlightTextColor = highlightTextColor;
		this.clipRect = new RectF();
	}
}

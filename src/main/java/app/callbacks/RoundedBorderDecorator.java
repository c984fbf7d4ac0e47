/*
 * After the guide library draws a highlight, draws a rounded rectangle over it with a 1.5 dp
 * stroke in color gb and with corner radii taken from the radius given at construction.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.AppUtils;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import util.DensityUtil;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Draws a rounded stroke border around a highlighted area.
 */
public final class RoundedBorderDecorator implements OnHighlightDrewListener {
  public final TodayFragment fragment;
  /**
   * Corner radius in dp; it is converted to pixels on each draw and used for both the x and y
   * corner radius.
   */
  public final float radius;
  
  public RoundedBorderDecorator(TodayFragment fragment, float radius) {
    this.fragment = fragment;
    this.radius = radius;
  }


  @Override
  public final void onHighlightDrew(Canvas canvas, RectF rect) {
    // A new Paint is made on each call, so no drawing state is carried between highlights.
    Paint paint = new Paint();
    paint.setColor(fragment.getResources().getColor(R.color.gb));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(DensityUtil.dpToPx(AppUtils.appContext(), 1.5f));
    Context context = AppUtils.appContext();
    canvas.drawRoundRect(rect, DensityUtil.dpToPx(context, radius),
      DensityUtil.dpToPx(AppUtils.appContext(), radius),
      paint);
  }
}

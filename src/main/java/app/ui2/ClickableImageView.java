/*
 * Draws one bitmap inset by a fixed padding and acts as a tappable button that is tinted while
 * pressed. setBitmap works out the drawn size, optionally scaled by screen density, and fixes the
 * measured size to that size plus padding on each side. onMeasure then only keeps that size, and
 * onDraw reads the same size fields to place the bitmap. onTouchEvent swaps the paint's color
 * filter and fires a click only when the finger lifts inside the view.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class ClickableImageView extends View {
   public Bitmap bitmap;
   public int bitmapHeight;
   public int bitmapWidth;
   public final Rect destRect = new Rect();
   public final float density;
   public final int padding;
   public final Paint paint = new Paint();
   public final LightingColorFilter pressedFilter;

   public ClickableImageView(Context context) {
      super(context);
      this.paint.setFilterBitmap(true);
      this.density = DimenConverter.screenMetrics.density;
      this.padding = DimenConverter.dpToPx(10, context);
      this.pressedFilter = new LightingColorFilter(-3355444, 1);
   }

   public final void setBitmap(Bitmap bitmap, boolean scaled) {
      this.bitmap = bitmap;

      float scale;
      if(bitmap != null) {
         if(scaled) {
            // Division by scale is float division. For example, density 3.0 with a 200x100 bitmap
            // gives 300x150, while density 1.0 leaves it at 200x100.
            if(this.density > 1.0F) {
               scale = 2.0F;
            } else {
               scale = 1.0F;
            }

            this.bitmapHeight = (int)(this.density * (bitmap.getHeight() / scale));
            this.bitmapWidth = (int)(this.density * (this.bitmap.getWidth() / scale));
         } else {
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = this.bitmap.getHeight();
         }
      } else {
         this.bitmapHeight = 0;
         this.bitmapWidth = 0;
      }

      // The measured size is set here, not in onMeasure; a null bitmap leaves only the two
      // paddings. With a 30px padding, a 300x150 bitmap makes the view 360x210.
      super.setMeasuredDimension(this.bitmapWidth + 2 * this.padding, this.bitmapHeight + 2 * this.padding);
      this.requestLayout();
   }

   public int getPadding() {
      return this.padding;
   }

   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Bitmap bitmap = this.bitmap;
      if(bitmap != null) {
         Rect rect = this.destRect;
         rect.left = this.padding;
         rect.top = this.padding;
         rect.right = this.bitmapWidth + this.padding;
         this.destRect.bottom = this.bitmapHeight + this.padding;
         canvas.drawBitmap(bitmap, null, this.destRect, this.paint);
      }

   }

   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Parent specs are ignored and the size from setBitmap is reused, so the view measures 0x0
      // until setBitmap has been called.
      super.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
   }

   public final boolean onTouchEvent(MotionEvent event) {
      switch(event.getAction()) {
      // Codes are MotionEvent ACTION_DOWN (0), ACTION_CANCEL (3) and ACTION_UP (1). Returning true
      // on down claims the gesture so that the later events arrive here.
      case 0:
         this.paint.setColorFilter(this.pressedFilter);
         this.invalidate();
         return true;
      case 3:
         this.paint.setColorFilter(null);
         this.invalidate();
         return true;
      case 1:
         // Coordinates are local to the view. Lifting outside the bounds skips the click but still
         // clears the tint.
         if(event.getX() >= 0.0F && event.getX() <= this.getMeasuredWidth() && event.getY() >= 0.0F && event.getY() <= this.getMeasuredHeight()) {
            this.performClick();
         }
         this.paint.setColorFilter(null);
         this.invalidate();
         return true;
      default:
         return super.onTouchEvent(event);
      }
   }
}

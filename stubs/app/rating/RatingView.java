// Stand-in for the ad SDK's star rating view, not served by any registry: star geometry and the bitmap it draws into.
package app.rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class RatingView extends View {
    public static final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int starSize;
    public float starSpacing;
    public double rating;
    public Bitmap ratingBitmap;
    public boolean dirty;

    public RatingView(Context context) {
        super(context);
    }

    // Path of `count` five-pointed stars of radius `radius`, the first starting at `left`.
    public Path buildStarPath(int radius, int left, int count) {
        Path path = new Path();
        for (int s = 0; s < count; s++) {
            float cx = left + radius + s * (2 * radius + starSpacing);
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (radius + r * Math.sin(angle));
                if (p == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ratingBitmap != null) {
            canvas.drawBitmap(ratingBitmap, 0, 0, null);
        }
    }
}

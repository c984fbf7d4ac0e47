/*
 * Horizontal swipe-to-complete row: a full-size horizontal LinearLayout holding a coloured
 * ImageView sits inside this RelativeLayout and follows the finger to the right. On release, a
 * drag past 7/15 of the width or a fast enough rightward fling calls the listener, pushes the
 * content off-screen and locks the row. Anything less snaps the content back to originX. The width
 * is captured on each draw, and the velocity tracker lives from the first touch until the view is
 * detached.
 */
package habittracker.todolist.tickit.daily.planner.journey.widget;

import util.DensityUtil;

import Q9.SwipeStyleable;

import Y9.SwipeInitRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import compat.ResourceUtil;

public class MySwipeView extends RelativeLayout {

    public final LinearLayout contentLayout;
    /**
     * Base X the content returns to and moves from; no method in this class assigns it.
     */
    public float originX;
    public float touchStartX;
    public VelocityTracker velocityTracker;
    public int swipeState = 1; // 1: not swiped yet, 2: swiped
    public float dragDistance;
    public final ImageView colorView;
    public SwipeListener swipeListener;
    /**
     * Last drawn width; it stays 0 before the first draw, which makes the distance threshold 0.
     */
    public int width;

    public MySwipeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, SwipeStyleable.attrs);
        float textSize = obtainStyledAttributes.getDimensionPixelSize(0, 18);
        int color = obtainStyledAttributes.getColor(1, -1);
        String string = obtainStyledAttributes.getText(2) + "";
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        obtainStyledAttributes.recycle();

        LinearLayout linearLayout = new LinearLayout(context);
        this.contentLayout = linearLayout;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        this.colorView = imageView;
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.weight = 1f;
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconParams.setMargins(DensityUtil.dpToPx(getContext(), 16f), 0, 0, 0);

        // The ImageView fills the whole content layout, so its background colour covers the row.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(ResourceUtil.getColor(context, 2131099702));
        linearLayout.addView(imageView);

        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(CENTER_IN_PARENT, -1);

        linearLayout.setBackgroundColor(ResourceUtil.getColor(context, 2131099942));
        addView(linearLayout, contentParams);

        // Posted to the UI thread queue, so the runnable runs after the constructor returns rather
        // than during construction.
        linearLayout.post(new SwipeInitRunnable(this,0));
    }

    /**
     * Moves only for a positive offset, since f + t > f needs t > 0. With originX 0, a drag of 40
     * sets X to 40, but a later drag of -10 leaves X at 40 instead of moving left.
     */
    private void setProgress(int translationX) {
        float f = originX;
        if (f + translationX > f) {
            contentLayout.setX(f + translationX);
            contentLayout.requestLayout();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Refreshed on every draw, so the threshold in onTouchEvent follows size changes once they
        // are drawn.
        width = getWidth();
    }

    @Override
    public final void onDetachedFromWindow() {
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            // Recycled and nulled so the next touch obtains a fresh tracker instead of using a
            // released one.
            velocityTracker.recycle();
            this.velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
        int actionMasked = motionEvent.getActionMasked();
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        // Units of 1 give pixels per millisecond, capped at 10, so the 4.0 test below means 4
        // px/ms to the right.
        this.velocityTracker.computeCurrentVelocity(1, 10.0f);
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // Once swipeState is 2, up and move events are consumed without moving anything;
                // only a write to the public field returns it to 1.
                if (this.swipeState != 1) {
                    return true;
                }
                // Integer division sets the threshold: width 300 gives 2100/15 = 140 px, and width
                // 1080 gives 504 px. Either a long enough drag or a rightward velocity above 4
                // px/ms triggers the swipe.
                if (this.dragDistance > ((float) ((this.width * 7) / 15)) || this.velocityTracker.getXVelocity() > 4.0f) {
                    // swipeListener must already be set; it is called with no null check.
                    this.swipeListener.onSwiped();
                    // The 10000 px offset places the content far past the right edge so it is no
                    // longer visible.
                    this.contentLayout.setX(this.originX + 10000f);
                    requestLayout();
                    this.swipeState = 2;
                    return true;
                }
                // A short, slow release returns the content to its base position.
                this.contentLayout.setX(this.originX);
                requestLayout();
                return true;
            } else if (actionMasked != 2) {
                // Cancel and other actions go to super. On cancel the content returns to originX.
                if (actionMasked == MotionEvent.ACTION_CANCEL && this.swipeState == 1) {
                    this.dragDistance = 0f;
                    this.contentLayout.setX(this.originX);
                    requestLayout();
                }
                return super.onTouchEvent(motionEvent);
            } else {
                if (this.swipeState != 1) {
                    return true;
                }
                // Measured from the down position, so rightward motion is positive; dragDistance
                // keeps negative values even though setProgress ignores them.
                float x = motionEvent.getX() - this.touchStartX;
                this.dragDistance = x;
                setProgress((int) x);
                return true;
            }
        } else {
            // Returning true on down makes this view receive the following move and up events.
            this.touchStartX = motionEvent.getX();
            return true;
        }
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setUnSwipedColor(int color) {
        // Replaces the background the constructor gave the content layout.
        this.contentLayout.setBackgroundColor(color);
    }

    public interface SwipeListener {
        void onSwiped();
    }
}

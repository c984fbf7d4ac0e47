// Stand-in for the NewbieGuide onboarding library (JitPack only, not served here): the dimmed overlay showing one page.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    public interface OnGuideLayoutDismissListener {
        void onGuideLayoutDismiss(GuideLayout guideLayout);
    }

    public final GuidePage guidePage;
    public final Controller controller;
    public OnGuideLayoutDismissListener dismissListener;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.guidePage = page;
        this.controller = controller;
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
    }

    public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
        dismissListener = listener;
    }

    /** Fills the overlay: the page's layout, then each highlight's tip. */
    void addContent() {
        if (guidePage.layoutResId != 0) {
            View content = LayoutInflater.from(getContext()).inflate(guidePage.layoutResId, this, false);
            if (guidePage.clickToDismissIds != null) {
                for (int id : guidePage.clickToDismissIds) {
                    View v = content.findViewById(id);
                    if (v != null) {
                        v.setOnClickListener(view -> remove());
                    }
                }
            }
            if (guidePage.onLayoutInflatedListener != null) {
                guidePage.onLayoutInflatedListener.onLayoutInflated(content, controller);
            }
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (HighLight highLight : guidePage.highLights) {
            if (highLight.options != null && highLight.options.relativeGuide != null) {
                addView(highLight.options.relativeGuide.getGuideLayout(parent != null ? parent : this, controller));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(guidePage.backgroundColor);
        ViewGroup parent = (ViewGroup) getParent();
        for (HighLight highLight : guidePage.highLights) {
            RectF rect = highLight.getRectF(parent != null ? parent : this);
            // Every highlight is cut out as a rounded rectangle here; the library's layout draws
            // each by its shape, as a circle, oval, rectangle or rounded rectangle.
            canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
            if (highLight.options != null && highLight.options.onHighlightDrewListener != null) {
                highLight.options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift point counts here; the library also needs the finger to have moved less
        // than the touch slop since it went down.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (HighLight highLight : guidePage.highLights) {
            if (highLight.options != null && highLight.options.onClickListener != null
                    && highLight.getRectF(parent != null ? parent : this).contains(event.getX(), event.getY())) {
                highLight.options.onClickListener.onClick(this);
                return true;
            }
        }
        if (guidePage.everywhereCancelable) {
            remove();
        }
        return true;
    }

    /** Takes the overlay away and tells the dismiss listener. */
    public void remove() {
        // The overlay goes at once here; the library first plays the page's exit animation, if one
        // is set.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) {
                dismissListener.onGuideLayoutDismiss(this);
            }
        }
    }
}

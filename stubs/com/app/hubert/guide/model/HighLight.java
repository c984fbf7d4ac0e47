// Stand-in for the NewbieGuide onboarding library (JitPack only, not served here): a view cut out of the guide's background as a rounded rectangle.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class HighLight {
    public final View view;
    public final int round;
    public final int padding;
    public final HighlightOptions options;

    public HighLight(View view, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The view's bounds in the coordinates of the given parent, grown by the padding. */
    public RectF getRectF(View target) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        if (target instanceof ViewGroup && view.getParent() != null) {
            try {
                ((ViewGroup) target).offsetDescendantRectToMyCoords(view, rect);
            } catch (IllegalArgumentException e) {
                int[] at = new int[2];
                int[] base = new int[2];
                view.getLocationOnScreen(at);
                target.getLocationOnScreen(base);
                rect.offsetTo(at[0] - base[0], at[1] - base[1]);
            }
        }
        return new RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
    }
}

/*
 * A check box subclass that can tint its button from theme colors across four enabled and checked
 * state combinations. setUseMaterialThemeColors applies the cached tint list when the flag is on
 * and clears the tint when it is off. The list is built lazily once from three theme attributes
 * and then reused. onAttachedToWindow applies it again when the flag is on and c_2.a(this) yields
 * null.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import i0.c_2;

import q.e_2;

public final class TintedCheckBox extends e_2 {
    /**
     * ColorStateList returns the color of the first spec that matches, so this order (enabled
     * checked, enabled unchecked, disabled checked, disabled unchecked) fixes which entry in
     * colors wins, index for index.
     */
    public static final int[][] stateList = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public TintedCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use only; later calls return the same instance even if the theme values
        // have since changed.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int checkedColor = c5.a_2.q(this, 2130968836);
            int backgroundColor = c5.a_2.q(this, 2130968853);
            int uncheckedColor = c5.a_2.q(this, 2130968845);
            // Factors per state are 1.0 for enabled checked, 0.54 for enabled unchecked and 0.38
            // for both disabled states; only the enabled checked entry uses the checked color,
            // while the disabled checked entry uses the unchecked one.
            colors[0] = c5.a_2.v(1.0f, backgroundColor, checkedColor);
            colors[1] = c5.a_2.v(0.54f, backgroundColor, uncheckedColor);
            colors[2] = c5.a_2.v(0.38f, backgroundColor, uncheckedColor);
            colors[3] = c5.a_2.v(0.38f, backgroundColor, uncheckedColor);
            this.tintList = new ColorStateList(stateList, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the tint again on attach only when the flag was set earlier and c_2.a(this) now
        // returns null.
        if (this.useMaterialThemeColors && c_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            c_2.c(this, getMaterialThemeColorsTintList());
        } else {
            c_2.c(this, null);
        }
    }
}

package habittracker.todolist.tickit.daily.planner.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * Wheel picker over a list of labels: wraps the platform NumberPicker and adds the label and
 * typeface calls the dialogs make.
 */
public class NumberPickerView extends FrameLayout {

    /** Told of a value change, with the old and new value. */
    public interface e_2 {
        void d(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final NumberPicker picker;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    /** Told of each value change, also while the wheel is still scrolling. */
    public void setOnValueChangeListenerInScrolling(final OnValueChangeListener listener) {
        setOnValueChangedListener(listener);
    }

    /** Shows the given labels and sets the range to their indexes. */
    public void refreshByNewDisplayedValues(String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values);
        applyTypeface();
    }

    /** Same as {@link #setDisplayedValues}, under the short name some callers use. */
    public void r(String[] values) {
        setDisplayedValues(values);
    }

    /** Same as {@link #refreshByNewDisplayedValues}, under the short name some callers use. */
    public void o(String[] values) {
        refreshByNewDisplayedValues(values);
    }

    /** Shows the given labels, narrowing the range when there are fewer labels than values. */
    public void setDisplayedValues(String[] values) {
        picker.setDisplayedValues(null);
        if (values != null && picker.getMaxValue() - picker.getMinValue() + 1 > values.length) {
            picker.setMaxValue(picker.getMinValue() + values.length - 1);
        }
        picker.setDisplayedValues(values);
        applyTypeface();
    }

    public String[] getDisplayedValues() {
        return picker.getDisplayedValues();
    }

    /** The label of the selected value, or the value itself when no labels are set. */
    public String getContentByCurrValue() {
        String[] values = picker.getDisplayedValues();
        int index = picker.getValue() - picker.getMinValue();
        if (values != null && index >= 0 && index < values.length) {
            return values[index];
        }
        return String.valueOf(picker.getValue());
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        picker.setWrapSelectorWheel(wrap);
    }

    public void setContentNormalTextTypeface(Typeface typeface) {
        normalTypeface = typeface;
        applyTypeface();
    }

    public void setContentSelectedTextTypeface(Typeface typeface) {
        selectedTypeface = typeface;
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = selectedTypeface != null ? selectedTypeface : normalTypeface;
        if (typeface == null) return;
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(typeface);
            }
        }
    }
}

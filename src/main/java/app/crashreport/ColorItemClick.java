/*
 * Handles a tap in the colour picker's grid: a locked colour goes to the dialog's callback, and
 * any other colour becomes the only selected item and the dialog's current choice.
 */
package app.crashreport;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.habit.dialogs.ColorPickerDialog;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitColorAdapter;

import java.util.Iterator;
import java.util.List;

// Selects the tapped colour in the colour picker.
public final class ColorItemClick implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Object target;

    public ColorItemClick(Object obj) {
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // target must be a ColorPickerDialog, or this cast throws ClassCastException.
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target;
        // Without full access, colors from index 8 on go to the callback instead of being selected
        if (!(Boolean) colorPickerDialog.fullAccess.getValue() && i >= 8) {
            kotlin.jvm.functions.Function1 callback = colorPickerDialog.callback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(i));
                return;
            }
            // With no callback set, a locked tap does nothing.
            return;
        }
        // All flags are cleared first so that only item i stays selected; for example, tapping
        // index 3 after index 5 leaves just index 3 marked.
        Iterator it = ((List) colorPickerDialog.colorItems.getValue()).iterator();
        while (it.hasNext()) {
            ((model.ButtonItem) it.next()).selected = false;
        }
        ((HabitColorAdapter) colorPickerDialog.colorAdapter.getValue()).selectedColor = -1;
        ((model.ButtonItem) ((List) colorPickerDialog.colorItems.getValue()).get(i)).selected = true;
        ((HabitColorAdapter) colorPickerDialog.colorAdapter.getValue()).notifyDataSetChanged();
        // Records the tapped item as the dialog's choice after the adapter has been notified.
        colorPickerDialog.colorSelection = (model.ButtonItem) ((List) colorPickerDialog.colorItems.getValue()).get(i);
    }
}

/*
 * Shows the edit screen's clear icon only while the watched text is non-empty, hiding it with GONE
 * so it takes no layout space.
 */
package app.habit.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity

class ClearButtonWatcher(private val activity: HabitEditActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty, and only the final text is checked, so the two earlier
        // callbacks do nothing.
        if (s == null || s.length == 0) {
            activity.binding.ivClear.setVisibility(View.GONE)
        } else {
            activity.binding.ivClear.setVisibility(View.VISIBLE)
        }
    }
}

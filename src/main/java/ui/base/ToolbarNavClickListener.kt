package ui.base

import android.view.View
import app.habit.dialogs.RepeatSettingsFragment

/**
 * A reusable listener that delegates navigation clicks back to the host activity.
 * Used when the Toolbar's navigation icon needs to trigger the activity's `onBackPressed`.
 */
class ToolbarNavClickListener(
    /**
     * Fragment whose host activity handles the navigation click.
     */
    val activity: RepeatSettingsFragment
) : View.OnClickListener {

    /**
     * Called when the Toolbar's navigation icon is clicked.
     * Delegates to the host Activity's `onBackPressed()` method.
     *
     * @param v the View that was clicked
     */
    override fun onClick(v: View) {

        // The listener holds the fragment, not an activity, so the host activity is looked up
        // again on each click.
        activity.getHostActivity().onBackPressed()
    }
}

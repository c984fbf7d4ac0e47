package choice

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Shows a list of choices of one kind in a dialog; the debug screen opens each kind. */
object ChoiceDialogs {

    enum class ChoiceType { OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4, OPTION_5 }

    @JvmStatic
    fun showChoices(activity: Activity, type: ChoiceType, vararg choices: String) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(type.name)
            .setItems(choices, null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

package app.ui

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.crashreport.DateUtils
import app.prefs.MedalPrefs
import habittracker.todolist.tickit.daily.planner.R

/** Builds the app's small message dialogs: the all-done and streak rewards, prompts and warnings. */
object DialogFactory {

    enum class DialogStyle { DEFAULT, SINGLE, MULTIPLE, PROMPT, WARNING, HABIT_LIMIT }

    /**
     * Shows the dialog of [style]; [count] is the streak in days, [message] a text of the caller,
     * [limit] the number of habits allowed.
     */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, style: DialogStyle, count: Int = 0, message: String = "", limit: Int = 0): Dialog {
        val text = when (style) {
            DialogStyle.MULTIPLE -> activity.getString(R.string.medal_best_streak_desc, count.toString())
            DialogStyle.PROMPT -> activity.getString(R.string.medal_more)
            DialogStyle.WARNING -> message
            DialogStyle.HABIT_LIMIT -> if (message.isNotEmpty()) message else activity.getString(R.string.dialog_habit_limit, limit)
            else -> activity.getString(R.string.dialog_all_done)
        }
        if (style == DialogStyle.SINGLE || style == DialogStyle.MULTIPLE || style == DialogStyle.DEFAULT) {
            MedalPrefs.medalCheckDay = DateUtils.startOfDay(System.currentTimeMillis())
        }
        val dialog = AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.medal_dialog_got_it, null)
            .create()
        if (!activity.isFinishing) dialog.show()
        return dialog
    }
}

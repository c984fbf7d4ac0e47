/*
 * Turns a scheduled job into an in-app reminder broadcast. onStartJob reads ReminderInfo JSON from
 * the job extras and drops it when the string is empty or the time is not positive. Otherwise it
 * sends the info as a Serializable extra on an intent limited to this package, then logs the habit
 * id and time.
 */
package habittracker.todolist.tickit.daily.planner.reminder

import cf.Utils


import app.session.IapManager
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import com.google.gson.Gson
import logging.Logger
import app.crashreport.DateUtils

/**
 * 提醒 服务
 */
class ReminderJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {

        // Malformed JSON or a failing send is printed and swallowed, and the job still ends
        // normally.
        try {
            params?.extras?.getString(Utils.decode("", ""))?.let {

                if(it.isEmpty()){
                    return false
                }

                val reminderInfo: ReminderInfo = Gson().fromJson(it, ReminderInfo::class.java)

                val reminderTime = reminderInfo.reminderTime

                if (reminderTime <= 0) {
                    return false
                }
                val intent = Intent(Utils.decode("", ""))
                intent.putExtra(
                    Utils.decode("", ""),
                    reminderInfo
                )
                // Restricts delivery to receivers in this app.
                intent.setPackage(packageName)
                sendBroadcast(intent)
                Logger.tag(IapManager.decodeString("", "")).log(IapManager.decodeString("", "") + reminderInfo.habitId + IapManager.decodeString("", "") + DateUtils.formatTime(reminderTime))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning false tells the system the work finished synchronously, so no jobFinished call
        // follows.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false means the job is not rescheduled if the system stops it.
        return false
    }
}

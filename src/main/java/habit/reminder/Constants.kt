package habit.reminder

import app.session.IapManager

// Names shared by the reminder scheduler, its receiver and its job.
object Constants {
    object Strategy {
        // Broadcast action of a due reminder.
        @JvmField
        val ACTION: String = IapManager.decodeString("", "")

        // Extra that carries the ReminderInfo.
        @JvmField
        val EXTRA: String = IapManager.decodeString("", "")

        // Log tag.
        @JvmField
        val TAG: String = IapManager.decodeString("", "")
    }
}

package app.crashreport

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import app.locale.Languages
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

/**
 * Merges a locally set ad order into the server's one, and keeps the page trace (the lifecycle
 * steps of the screens, newest last) that goes with a crash report.
 */
class OrderMerger private constructor() {

    private val trace = ArrayDeque<String>()

    @Synchronized
    fun log(step: String) {
        if (trace.size >= MAX_STEPS) trace.removeFirst()
        trace.addLast(step)
        Log.d(TAG, step)
    }

    @Synchronized
    fun steps(): List<String> = trace.toList()

    companion object {
        private const val TAG = "PageTrace"
        private const val MAX_STEPS = 50
        private val INSTANCE by lazy { OrderMerger() }

        @JvmStatic
        fun instance(): OrderMerger = INSTANCE

        /** The custom order when one is set, else the server's order. */
        @JvmStatic
        fun merge(customOrder: String?, serverOrder: String?): String =
            if (customOrder.isNullOrEmpty()) serverOrder ?: "" else customOrder

        /** Position of the app's language in [Languages.ALL], -1 if it has none there. */
        @JvmStatic
        fun getLanguageIndex(context: Context): Int =
            Languages.ALL.indexOfFirst { it.locale == Languages.currentLocale }

        @JvmStatic
        fun loadIconDrawable(iconId: Int, context: Context): Drawable? =
            ContextCompat.getDrawable(context, PellaVoUtils.getIconRes(iconId))
    }
}

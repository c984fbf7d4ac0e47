package app.analytics

import android.os.Handler
import android.os.Looper
import ui.presenter.Presenter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Event hub of the app: an event posted by name reaches, on the main thread, every registered
 * presenter whose owner listens to that name.
 */
class AnalyticsHub private constructor() {

    private val presenters = CopyOnWriteArrayList<Presenter<*>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun register(presenter: Presenter<*>) {
        if (!presenters.contains(presenter)) presenters.add(presenter)
    }

    fun unregister(presenter: Presenter<*>) {
        presenters.remove(presenter)
    }

    fun recordCalendarAndMedal(event: String) = post(event)

    fun logEvent(event: String, vararg args: Any?) = post(event, *args)

    fun log(event: String, vararg args: Any?) = post(event, *args)

    fun track(event: String, vararg args: Any?) = post(event, *args)

    fun post(event: String, vararg args: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event, args)
        } else {
            mainHandler.post { dispatch(event, args) }
        }
    }

    private fun dispatch(event: String, args: Array<out Any?>) {
        for (presenter in presenters) {
            if (presenter.accepts(event)) presenter.deliver(event, args)
        }
    }

    /** The hub under the name that some callers reach it by. */
    object AnalyticsLogger {
        @JvmStatic
        fun getInstance(): AnalyticsHub = AnalyticsHub.getInstance()

        @JvmStatic
        fun get(): AnalyticsHub = getInstance()
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<AnalyticsHub> = lazy { AnalyticsHub() }

        @JvmField
        val INSTANCE: Lazy<AnalyticsHub> = lazyInstance

        @JvmStatic
        fun getInstance(): AnalyticsHub = lazyInstance.value

        // The single hub under the names that callers read it by.
        @get:JvmName("hub")
        val instance: AnalyticsHub
            get() = getInstance()

        @get:JvmName("hubLogger")
        val logger: AnalyticsHub
            get() = getInstance()

        @get:JvmName("hubAnalyticsLogger")
        val analyticsLogger: AnalyticsHub
            get() = getInstance()
    }
}

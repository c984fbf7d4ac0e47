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

    companion object {
        @JvmField
        val lazyInstance: Lazy<AnalyticsHub> = lazy { AnalyticsHub() }

        @JvmStatic
        fun getInstance(): AnalyticsHub = lazyInstance.value
    }
}

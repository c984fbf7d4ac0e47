package ui.presenter

/** A screen that receives the events of [app.analytics.AnalyticsHub] named by [getEventKeys]. */
interface PresenterOwner {

    fun onEvent(key: String, vararg args: Any?)

    fun getEventKeys(): Array<String>
}

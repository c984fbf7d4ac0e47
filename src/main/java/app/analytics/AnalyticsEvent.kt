package app.analytics

/** Name under which the loads of one ad slot are reported. */
class AnalyticsEvent(@JvmField val name: String)

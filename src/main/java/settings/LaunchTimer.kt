package settings

/** Times of the current start of the app, for the start-up events. */
object LaunchTimer {

    @JvmField
    var startTime = 0L

    @JvmField
    var adLoadedTime = 0L
}

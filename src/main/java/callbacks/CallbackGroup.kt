package callbacks

/** The callbacks of the app-open ad on resume: shown, failed and closed, in that order. */
class CallbackGroup(@JvmField val onShown: Any, @JvmField val onFailed: Any, @JvmField val onClosed: Any)

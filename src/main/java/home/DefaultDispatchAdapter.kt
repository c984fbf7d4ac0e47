package home

/** A callback of the main screen's app-open ad that does nothing of its own; [kind] tells its use. */
class DefaultDispatchAdapter(@JvmField val kind: Int)

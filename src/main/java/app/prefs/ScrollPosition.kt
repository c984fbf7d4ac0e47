package app.prefs

/** A list's scroll state: the first shown item and its offset in pixels. */
class ScrollPosition(@JvmField val position: Int, @JvmField val offset: Int)

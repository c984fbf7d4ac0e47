package app.wrapper

/** One ad unit id of a slot, with its level in the slot's list. */
class AdUnit(@JvmField val id: String, @JvmField val level: Int)

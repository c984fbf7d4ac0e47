package common

/** Carries the exit card's callback to its dialog, which calls it when the user leaves. */
class ExitCallbackWrapper(@JvmField val delegate: Any?)

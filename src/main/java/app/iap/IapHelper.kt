package app.iap

/** Purchase helper settings of a debug run; [mode] chooses the helper's behaviour. */
class IapHelper(val mode: Int)

package home

import android.app.Activity

/** A callback of the main screen's app-open ad bound to [activity]; [kind] tells its use. */
class ActivityDispatchAdapter(@JvmField val activity: Activity, @JvmField val kind: Int)

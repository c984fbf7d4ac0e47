package callback

/** Told when the ad inspector that the debug ad screen opens is closed; [kind] picks the screen's action. */
class AdInspectorCallback(val kind: Int)

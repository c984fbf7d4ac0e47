package pellavo

/** The string resources of the habit material; the debug screen lists each public int field. */
object PellaVoConstants

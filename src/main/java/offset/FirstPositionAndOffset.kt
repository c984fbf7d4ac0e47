package offset

/** First visible item of a list and the offset of its top edge. */
data class FirstPositionAndOffset(val position: Int, val offset: Int)

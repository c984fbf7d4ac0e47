package app.habit.dialogs

/**
 * How a habit repeats: [repeatMode] 0 on the week days of [defaultFlag] (7 bits, 127 = every day),
 * 1 on the days-per-week choice of [flagMode1], 2 on [flagMode2] days a week, 3 every [flagMode3] days.
 */
data class RepeatRule(
    @JvmField val repeatMode: Int = 0,
    @JvmField val defaultFlag: Int = 127,
    @JvmField val flagMode1: Int = 0b100000,
    @JvmField val flagMode2: Int = 1,
    @JvmField val flagMode3: Int = 1
) {
    /** The names the repeat settings screen reads the rule by. */
    val mode: Int get() = repeatMode
    val weekFlag: Int get() = defaultFlag
    val dayFlag: Int get() = flagMode1
    val dayCount: Int get() = flagMode2
    val interval: Int get() = flagMode3
}

typealias RepeatSettings = RepeatRule

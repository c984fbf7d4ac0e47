package app.guide

/** The colours of the guide's preset habits, by colour type (see PellaVoUtils.getLightColorRes). */
enum class HabitColor(val id: Int) {
    DEFAULT(0),
    ORANGE(1),
    GREEN(2),
    CYAN(3),
    PINK(4),
    RED(5),
}

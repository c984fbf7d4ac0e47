package app.guide

/** The icons of the guide's preset habits, by icon id. */
enum class HabitIcon(val id: Int) {
    BOOK(1),
    YOGA(2),
    RUNNING(3),
    EYE(4),
    WATER_DROP(5),
    NOTE_BOOK(6),
    MEDITATION(7),
    DOCUMENT_PENCIL(8),
    MOON(9),
    MUSICAL_NOTE(10),
    WATER(11),
    FOOTPRINT(12),
    SPEAKING_HEAD(13),
    LOVE(14),
    SPORT(15),
    DUMBBELL(16),
    SWIMMING(17),
    HEART(18),
    ROCK_CLIMBING(19),
    BACKPACK(20),
    LITTER(21),
    HAND_WASHING(22),
}

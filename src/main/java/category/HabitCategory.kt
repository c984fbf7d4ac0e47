package category

import java.io.Serializable

/** A group of built-in habits: its logo, colour and string resources for its title and description. */
data class HabitCategory(
    @JvmField val id: Int,
    @JvmField val logo: Int,
    @JvmField val color: Int,
    @JvmField val title: Int,
    @JvmField val des: Int
) : Serializable

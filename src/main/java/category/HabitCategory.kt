package category

import java.io.Serializable

/** A group of built-in habits: string resources for its title and description, a colour and a logo. */
data class HabitCategory(
    @JvmField val id: Int,
    @JvmField val title: Int,
    @JvmField val des: Int,
    @JvmField val color: Int,
    @JvmField val logo: Int
) : Serializable

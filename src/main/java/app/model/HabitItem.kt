package app.model

/** The initializer's name for a habit category: id, logo, colour, title and description. */
typealias HabitItem = category.HabitCategory

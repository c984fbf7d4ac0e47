package app.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A default habit offered to new users: its id, icon, colour, name and description. */
data class HabitItem(
    @JvmField val id: Int,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @ColorRes val colorRes: Int,
    @JvmField @StringRes val nameRes: Int,
    @JvmField @StringRes val descRes: Int,
)

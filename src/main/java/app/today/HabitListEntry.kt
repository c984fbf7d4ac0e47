package app.today

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the today list: a habit (type 0), a day-part header (type 1) or the footer (type 2).
 */
interface HabitListEntry : MultiItemEntity

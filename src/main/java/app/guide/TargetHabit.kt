package app.guide

/**
 * 引导页面使用的简化版习惯类
 */
data class TargetHabit(
    val id: Long,
    val habitName: String,
    val habitIconId: Int,
    val isTime: Boolean,
    val habitColor: Int
)

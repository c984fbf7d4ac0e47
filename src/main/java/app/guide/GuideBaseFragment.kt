/*
 * Provides the shared base for onboarding pages. It routes an overridable layout id into the base
 * class's layout property, forwards activity creation to a no-argument hook, and calls the
 * entry-animation hook whenever the page becomes visible. It also holds six lazily built groups of
 * four preset habits, whose names are looked up by id, and hands out one habit by group number and
 * 1-based index, with a fallback habit when the lookup fails. A companion helper builds a combined
 * fade-and-slide animation for subclasses to apply to their views.
 */
package app.guide

import android.content.Context
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import app.base.BaseFragment
import util.DensityUtil
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

/**
 * 基础引导Fragment类，定义所有引导页面的通用行为
 */
abstract class GuideBaseFragment : BaseFragment<GuideDefaultFragment>() {

    /** Layout of the page, for pages that name it by this function. */
    open fun getLayoutResId(): Int = 0

    /**
     * The getter calls getLayoutResId on every read, so a subclass only overrides that function; a
     * subclass that overrides neither supplies 0.
     */
    override val layoutRes: Int get() = getLayoutResId()

    /** Runs once the host activity has been created. */
    open fun onActivityCreated() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subclasses override the no-argument hook instead of the deprecated callback, and it runs
        // only after the base class's own handling has finished.
        onActivityCreated()
    }

    /**
     * 获取可用图标ID列表
     */
    val iconIds: List<Int> by lazy {
        // Order matters here, because the fallback habit in getTargetHabit reads the first entry
        // of this list.
        listOf(
            HabitIcon.BOOK.id,
            HabitIcon.YOGA.id,
            HabitIcon.RUNNING.id,
            HabitIcon.EYE.id,
            HabitIcon.WATER_DROP.id,
            HabitIcon.NOTE_BOOK.id
        )
    }

    /**
     * 预置习惯列表 - 组1
     */
    private val presetHabits1: List<TargetHabit> by lazy {
        // Each group builds on first access and calls getHabitName, which uses getString, so the
        // first read needs the fragment attached to a context. The same habit id may appear in
        // more than one group, as 10014, 10021 and 10037 do.
        listOf(
            TargetHabit(10021L,getHabitName(10021L), HabitIcon.MEDITATION.id, false, HabitColor.ORANGE.id),
            TargetHabit(10001L,getHabitName(10001L), HabitIcon.BOOK.id, true, HabitColor.GREEN.id),
            TargetHabit(10014L,getHabitName(10014L), HabitIcon.DOCUMENT_PENCIL.id, false, HabitColor.CYAN.id),
            TargetHabit(10041L,getHabitName(10041L), HabitIcon.MOON.id, false, HabitColor.DEFAULT.id)
        )
    }

    /**
     * 预置习惯列表 - 组2
     */
    private val presetHabits2: List<TargetHabit> by lazy {
        listOf(
            TargetHabit(10006L,getHabitName(10006L),  HabitIcon.MUSICAL_NOTE.id, true, HabitColor.PINK.id),
            TargetHabit(10022L,getHabitName(10022L), HabitIcon.WATER.id, false, HabitColor.CYAN.id),
            TargetHabit(10044L,getHabitName(10044L), HabitIcon.FOOTPRINT.id, false, HabitColor.CYAN.id),
            TargetHabit(10037L,getHabitName(10037L), HabitIcon.SPEAKING_HEAD.id, false, HabitColor.CYAN.id)
        )
    }

    /**
     * 预置习惯列表 - 组3
     */
    private val presetHabits3: List<TargetHabit> by lazy {
        listOf(
            TargetHabit(10042L,getHabitName(10042L), HabitIcon.LOVE.id, false, HabitColor.RED.id),
            TargetHabit(10018L,getHabitName(10018L), HabitIcon.SPORT.id, false, HabitColor.ORANGE.id),
            TargetHabit(10002L,getHabitName(10002L), HabitIcon.DUMBBELL.id, true, HabitColor.ORANGE.id),
            TargetHabit(10023L,getHabitName(10023L), HabitIcon.EYE.id, true, HabitColor.ORANGE.id)
        )
    }

    /**
     * 预置习惯列表 - 组4
     */
    private val presetHabits4: List<TargetHabit> by lazy {
        listOf(
            TargetHabit(10019L,getHabitName(10019L), HabitIcon.RUNNING.id, false, HabitColor.GREEN.id),
            TargetHabit(10010L,getHabitName(10010L), HabitIcon.SWIMMING.id, false, HabitColor.GREEN.id),
            TargetHabit(10014L,getHabitName(10014L), HabitIcon.DOCUMENT_PENCIL.id, false, HabitColor.GREEN.id),
            TargetHabit(10020L,getHabitName(10020L), HabitIcon.HEART.id, false, HabitColor.PINK.id)
        )
    }

    /**
     * 预置习惯列表 - 组5
     */
    private val presetHabits5: List<TargetHabit> by lazy {
        listOf(
            TargetHabit(10011L,getHabitName(10011L), HabitIcon.ROCK_CLIMBING.id, false, HabitColor.GREEN.id),
            TargetHabit(10046L,getHabitName(10046L), HabitIcon.BACKPACK.id, false, HabitColor.ORANGE.id),
            TargetHabit(10027L,getHabitName(10027L),HabitIcon.NOTE_BOOK.id, true, HabitColor.DEFAULT.id),
            TargetHabit(10037L,getHabitName(10037L), HabitIcon.SPEAKING_HEAD.id, false, HabitColor.CYAN.id)
        )
    }

    /**
     * 预置习惯列表 - 组6
     */
    private val presetHabits6: List<TargetHabit> by lazy {
        listOf(
            TargetHabit(10025L,getHabitName(10025L), HabitIcon.LITTER.id, false, HabitColor.ORANGE.id),
            TargetHabit(10013L,getHabitName(10013L), HabitIcon.HAND_WASHING.id, true, HabitColor.PINK.id),
            TargetHabit(10021L,getHabitName(10021L), HabitIcon.MEDITATION.id, false, HabitColor.ORANGE.id),
            TargetHabit(10003L,getHabitName(10003L), HabitIcon.YOGA.id, true, HabitColor.DEFAULT.id)
        )
    }

    /**
     * 获取指定组和索引的习惯
     */
    fun getTargetHabit(group: Int, index: Int): TargetHabit {
        // The index is 1-based: index 1 gives element 0, while index 0 or 5 throws. That
        // exception, or any other thrown while building the group, is caught and turned into the
        // fallback habit with id 10021.
        return try {
            getHabitsByGroup(group)[index - 1]
        } catch (e: Exception) {
            // 取不到时返回默认习惯
            TargetHabit(10021L,getHabitName(10021L), 3, false, iconIds[0])
        }
    }

    /**
     * 根据组号获取对应的习惯列表
     */
    protected fun getHabitsByGroup(group: Int): List<TargetHabit> {
        // Unknown group numbers such as 0, 7 or negatives resolve to group 1, so only a bad index
        // can reach the fallback in getTargetHabit.
        return when (group) {
            1 -> presetHabits1
            2 -> presetHabits2
            3 -> presetHabits3
            4 -> presetHabits4
            5 -> presetHabits5
            6 -> presetHabits6
            else -> presetHabits1
        }
    }

    /**
     * 获取习惯名称
     */
    fun getHabitName(habitId: Long): String {
        // The habit is looked up in the built-in habit table by id. An unknown id, or an entry
        // with a null name, yields the localized default habit name.
        val habitInfo = PellaVoUtils.buildInHabitsById[habitId]
        return habitInfo?.name ?: getString(R.string.habit_default_name)
    }

    /**
     * 组件显示时的初始化
     */
    override fun onUserVisibilityChanged(visible: Boolean) {
        super.onUserVisibilityChanged(visible)
        // Only the change to visible triggers the animation; becoming hidden does nothing. Each
        // return to visibility calls the hook again, so a subclass that must play once needs its
        // own guard.
        if (visible) {
            startEntryAnimation()
        }
    }

    /**
     * 入场动画，子类可以重写
     */
    open fun startEntryAnimation() {
        // 默认不做任何动画
    }

    /**
     * 是否允许返回，子类可以重写此方法
     */
    open fun isBackEnabled(): Boolean = true

    /**
     * 离开当前页面时的回调，子类可以重写
     */
    open fun onLeavePage() {
        // 默认不做任何事
    }

    companion object {
        /**
         * 创建淡入滑动动画
         */
        @JvmStatic
        fun createFadeSlideAnimation(fragment: GuideBaseFragment): AnimationSet {
            // Passing true makes the set share one interpolator across both child animations.
            val animationSet = AnimationSet(true)

            // 淡入动画
            val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 333
            }

            // When the fragment has no activity, the application context is used instead, so the
            // dp conversion still works before attachment or after detachment.
            val context: Context = if (fragment.activity != null) {
                fragment.requireActivity()
            } else {
                AppUtils.getAppContext()
            }

            // 滑动动画
            val slideIn = TranslateAnimation(
                Animation.ABSOLUTE, DensityUtil.dpToPx(context, 40f).toFloat(),
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
            ).apply {
                // Both parts last 333 ms, so the fade and the slide finish together. The slide
                // starts 40 dp to the right of the view's position and ends at offset 0, with no
                // vertical movement.
                duration = 333

            }

            animationSet.addAnimation(fadeIn)
            animationSet.addAnimation(slideIn)

            // The set is only built here; the caller must attach it to a view and start it.
            return animationSet
        }
    }
}

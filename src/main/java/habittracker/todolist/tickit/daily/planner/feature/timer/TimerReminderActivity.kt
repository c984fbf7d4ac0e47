/*
 * Shows a bottom sheet where the user picks a reminder element and sets two switches, then saves
 * those choices when the screen closes. initViews fades in the dim backdrop, slides the card up
 * and loads the habit list through the view model. statusLiveData mirrors the overlay switch. The
 * adapter, onItemClick and updateColors all read it to decide whether items can be picked and
 * which colors are used. finish writes the selection and both switches back to AppSettings, and
 * onBackPressed plays the reverse animation before closing.
 */
package habittracker.todolist.tickit.daily.planner.feature.timer

import app.callbacks.LiveDataUpdateObserver
import app.handler.ClickHandler
import app.handler.DispatchingClickListener
import util.DensityUtil
import app.timer.ui.AnimatorCallbackAdapter
import base.BaseActivity
import compat.ResourceUtil
import model.ButtonItem
import sound.SoundPlayer
import app.util.AppUtils
import app.settings.AppSettings
import databinding.ActivityTimerReminderBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import app.timer.ui.TimerReminderViewModel
import android.graphics.Color

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TimerReminderActivity : BaseActivity<TimerReminderViewModel>(), OnItemClickListener {

    // ViewBinding 由 Delegate 管理
    val binding by viewBinding { activity: ComponentActivity ->
        ActivityTimerReminderBinding.bind(AppUtils.findRootView(activity))
    }

    /**
     * Created lazily on first use. It keeps a reference to the activity so that convert can read
     * the view model's status for every row.
     */
    val adapter by lazy { ReminderAdapter(this) }

    // 记录退出动画状态
    val STATE_EXITING = 1
    val STATE_FINISHED = 2

    /** The state the screen closes in. */
    val closingState: Int get() = STATE_FINISHED
    /**
     * 0 means the sheet is showing. onBackPressed moves it to STATE_EXITING, and only
     * STATE_FINISHED lets a back press close the screen at once.
     */
    var state = 0

    override fun getLayoutId(): Int {
        // Edge-to-edge is switched on here, while the base class asks for the layout id.
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_timer_reminder
    }

    override fun getViewModelClass(): Class<TimerReminderViewModel> {
        return TimerReminderViewModel::class.java
    }

    override fun initViews() {
        // 全屏显示
        val attributes = window.attributes
        // The OR keeps every window flag already set and adds fullscreen.
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attributes

        // 处理卡片容器的系统边距
        AppUtils.setInsetsListener(binding.container, 124)

        // 播放背景渐显动画（0~127）
        val bgAlphaAnim = ValueAnimator.ofInt(0, 127)
        bgAlphaAnim.duration = 300
        // Each frame passes the current value, from 0 to 127, to dimBackground, so the backdrop
        // ends at about half opacity.
        bgAlphaAnim.addUpdateListener { dimBackground(it.animatedValue as Int) }
        bgAlphaAnim.start()

        // 卡片从底部上滑进入
        val initialTranslationY = DensityUtil.getScreenHeight(this).toFloat()
        binding.container.apply {
            // Placing the card one screen height down hides it below the bottom edge. Animating
            // translationY to 0 brings it back to its laid-out position.
            y = initialTranslationY
            visibility = View.VISIBLE
            animate()
                .translationY(0f)
                .setDuration(300)
                .start()
        }

        // 根据屏幕方向动态设置 LayoutManager
        // 竖屏：单行横向 Grid 布局；横屏：纵向 Linear 布局并移除 fling 监听
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rvElements.layoutManager = GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false)
        } else {
            binding.rvElements.onFlingListener = null
            binding.rvElements.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        adapter.setOnItemClickListener(this)

        // 两个按钮的点击事件
        binding.btnPermissionSetting.setOnClickListener(ClickHandler(this, 3))
        binding.btnClose.setOnClickListener(DispatchingClickListener(this, 2))

        // 两个开关的状态变化监听
        binding.switches.switchOverlay.setOnCheckedChangeListener { _, checked ->
            viewModel.statusLiveData.value = checked
            adapter.notifyDataSetChanged()
            updateColors(checked)
        }

        // 绑定 RecyclerView，TimerReminderViewModel 加载元素列表
        binding.rvElements.adapter = adapter
        val currentSelectedIndex = AppSettings.selectedHabitId
        viewModel.loadHabits(currentSelectedIndex)
        // The view model loads the habits first. The status starts at false, so the list is drawn
        // disabled until the overlay switch is restored below.
        viewModel.statusLiveData.value = false
        adapter.notifyDataSetChanged()
        updateColors(false)

        // 读取保存的开关状态
        binding.switches.switchAutoClose.isChecked = AppSettings.secondSwitchChecked
        // The overlay switch is restored last. If its saved value is true, the change listener
        // runs and turns the status and colors on again.
        binding.switches.switchOverlay.isChecked = AppSettings.firstSwitchChecked
    }

    override fun observeViewModel() {
        viewModel.habitsLiveData.observe(this, LiveDataUpdateObserver(this, 3))
    }

    /**
     * 更新开关标签颜色和交互状态
     * enabled: 开关是否可用
     */
    fun updateColors(enabled: Boolean) {
        // The overlay label uses A44 when enabled. The auto-close label below uses A6. Both use
        // A47 when disabled.
        val textColor = ResourceUtil.getColor(this, if (enabled) R.color.A44 else R.color.A47)

        // 第一个开关标签颜色
        binding.switches.tvSwitchLabelOverlay.setTextColor(textColor)

        // 第二个开关标签颜色
        val labelColorAutoClose = ResourceUtil.getColor(this, if (enabled) R.color.A6 else R.color.A47)
        binding.switches.tvSwitchLabelAutoClose.setTextColor(labelColorAutoClose)

        // 不可用时禁用第二个开关，设置半透明
        binding.switches.switchAutoClose.isClickable = enabled
        binding.switches.switchAutoClose.alpha = if (enabled) 1.0f else 0.3f

        // 不可用时强制关闭第二个开关
        if (!enabled && binding.switches.switchAutoClose.isChecked) {
            // Turning off the overlay also turns off auto-close, so auto-close is never left
            // checked while disabled.
            binding.switches.switchAutoClose.isChecked = false
        }
    }

    override fun finish() {
        // 关闭时保存当前选中的元素 ID 和开关状态
        val selectedElement = adapter.data.find { it.selected }
        // The id is 0 when no item is selected.
        val selectedId = selectedElement?.let { PellaVoUtils.getHabitIdByTemplate(it) } ?: 0
        AppSettings.selectedHabitId = selectedId
        AppSettings.firstSwitchChecked = binding.switches.switchOverlay.isChecked
        AppSettings.secondSwitchChecked = binding.switches.switchAutoClose.isChecked
        super.finish()
        // The system transition is switched off because the sheet runs its own slide-out
        // animation.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // finished 状态直接关闭，退出动画进行中时忽略返回
        if (state == STATE_FINISHED) {
            super.onBackPressed()
            return
        }

        // 正常状态点击返回开始退出动画
        if (state == 0) {
            // The state is set before the animations start. A second back press during the slide
            // then matches neither branch and is ignored.
            state = STATE_EXITING

            // 背景渐隐动画
            val bgAlphaAnim = ValueAnimator.ofInt(127, 0)
            bgAlphaAnim.duration = 300
            bgAlphaAnim.addUpdateListener { dimBackground(it.animatedValue as Int) }
            bgAlphaAnim.start()

            // 卡片向下滑出屏幕
            val translationY = DensityUtil.getScreenHeight(this).toFloat()
            binding.container.animate()
                .translationY(translationY)
                .setDuration(300)
                .setListener(AnimatorCallbackAdapter(this, 0))
                .start()
        }
    }

    /**
     * 处理提醒元素点击
     * 状态为 false 时不处理，否则选中点击项
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 状态为 false 时禁止选择元素
        if (viewModel.statusLiveData.value == false) return

        // 重置所有项为未选中状态
        this.adapter.data.forEach {
            // Every item is cleared first, so at most one item stays selected.
            it.selected = false
        }

        // 设置点击项为选中状态并刷新列表
        val item = this.adapter.getItem(position)
        item.selected = true
        this.adapter.notifyDataSetChanged()

        // 更新 RemindTest 的类型
        SoundPlayer.play(item.id)
    }


    /** Darkens the screen behind the sheet; [alpha] runs from 0 to 127. */
    private fun dimBackground(alpha: Int) {
        // Only the alpha changes. For example, 127 gives black at 127/255, about 50% opacity.
        binding.root.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }

    /**
     * 提醒元素列表适配器
     * 显示元素名称和选中标记
     */
    class ReminderAdapter(private val activity: TimerReminderActivity) :
        BaseQuickAdapter<ButtonItem, BaseViewHolder>(
            R.layout.item_reminder, mutableListOf()
        ) {

        /**
         * Runs for each bound row. Rows redraw whenever notifyDataSetChanged is called after a
         * status or selection change.
         */
        override fun convert(holder: BaseViewHolder, item: ButtonItem) {
            val viewIcon = holder.getView<ImageView>(R.id.iv_icon)

            // Only a true status gives the normal label color and the A7 icon tint. False or null
            // falls to the A47 branch.
            if (activity.viewModel.statusLiveData.value == true) {
                // 状态为 true 时使用正常颜色
                holder.setTextColor(R.id.tv_label, ResourceUtil.getColor(context, R.color.A44))
                viewIcon.setColorFilter(
                    ResourceUtil.getColor(context, R.color.A7), PorterDuff.Mode.SRC_IN
                )
            } else {
                // 否则使用 A47 颜色
                holder.setTextColor(R.id.tv_label, ResourceUtil.getColor(context, R.color.A47))
                viewIcon.setColorFilter(
                    ResourceUtil.getColor(context, R.color.A47), PorterDuff.Mode.SRC_IN
                )
            }

            holder.setText(R.id.tv_label, item.value)
            // The icon works as the check mark, so only the selected item shows it.
            holder.setVisible(R.id.iv_icon, item.selected)
        }
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> =
            arrayOf(TimerReminderActivity::binding, TimerReminderActivity::adapter)
    }

}

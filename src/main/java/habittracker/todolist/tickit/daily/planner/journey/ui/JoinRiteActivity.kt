/*
 * Screen where the user joins a journey, either by swiping or by tapping the action button.
 * initView fills the icon and title from the LevelInfo config, starts a pulsing fade on pulseView,
 * and wires both the swipe listener and the button to doSwiped. doSwiped shows the tip text and
 * saves the journey through joinChallenge. One second later it calls onBackPressed, and because
 * joinChallenge has set the view model's hasChanged, that call returns RESULT_OK and finishes.
 * journeyId, config and level are each read once, on first use, and then keep that value.
 */
package habittracker.todolist.tickit.daily.planner.journey.ui

import kotlin.reflect.KProperty
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseActivity
import app.session.IapManager
import compat.ResourceUtil
import app.journey.databinding.JoinRiteBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.widget.MySwipeView
import app.levels.AppDatabaseHolder
import text.HashUtils
import app.journey.viewmodel.JourneyUiState
import app.journey.viewmodel.LazyValueSupplier
import app.callbacks.SwitchSupplier
import app.journey.model.LevelInfo
import app.timer.ui.StateSupplier

class JoinRiteActivity : BaseActivity<JourneyUiState>(), MySwipeView.SwipeListener {

    val binding by viewBinding(JoinRiteBinding::bind)
    val journeyId by lazy { SwitchSupplier(this, 2).invoke() as Long }
    private val config by lazy { StateSupplier(this, 1).invoke() as LevelInfo }
    private val level by lazy { LazyValueSupplier(this, 0).invoke() as Int }

    override fun getLayoutId(): Int {
        return R.layout.activity_join_rite
    }

    override fun initView() {
        binding.swipeView.setBackgroundColor(ResourceUtil.getColor(this, R.color.colorJoinBg))
        binding.swipeView.setUnSwipedColor(ResourceUtil.getColor(this, R.color.colorSwipUnCheckBg))
        binding.swipeView.setSwipeListener(this)

        binding.iconImage.setImageResource(config.iconRes)

        // A StringBuilder lets the title be edited in place before it is shown.
        val origin = StringBuilder(getString(config.titleRes))

        val index0 = origin.indexOf(IapManager.composeString("", ""))
        // indexOf returns -1 when there is no match, so the one-character replace runs only on a
        // match, and the second search runs on the text the first replace already changed.
        if (index0 != -1) {
            origin.replace(index0, index0 + 1, IapManager.composeString("", ""))
        }
        val index1 = origin.indexOf(IapManager.composeString("", ""))
        if (index1 != -1) {
            origin.replace(index1, index1 + 1, IapManager.composeString("", ""))
        }

        binding.titleText.text = origin

        binding.tipText.text = HashUtils.appendSuffix(getString(R.string.swipe_right_to_join),"!")

        binding.actionButton.setOnClickListener { doSwiped() }

        // The view fades from full to half opacity in 1000 ms and then back, repeating without
        // end, so one full pulse takes 2 s; the fill flags hold the animated alpha at both ends.
        val anim = AlphaAnimation(1.0f, 0.5f)
        anim.duration = 1000
        anim.isFillAfter = true
        anim.isFillBefore = true
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        binding.pulseView.startAnimation(anim)
    }

    /**
     * The immersive-sticky and hide-navigation flags are added on top of the current flags instead
     * of replacing them, and any exception is printed and ignored so the screen still opens.
     */
    override fun setFullScreen() {
        applyLightStatusBar()
        try {
            this.window.decorView.systemUiVisibility =
                this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun doSwiped() {
        val scaleAnimation = ScaleAnimation(
            1.0f,
            1.1f,
            1.0f,
            1.1f,
            Animation.ABSOLUTE,
            binding.iconImage.width / 2.0f,
            Animation.ABSOLUTE,
            binding.iconImage.height / 2.0f
        )
        scaleAnimation.setDuration(1000)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setFillBefore(true)
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE)
        binding.tipText.visibility = View.VISIBLE
        // The one-second delay lets the tip be seen before the screen closes, and joinChallenge
        // runs right away, so hasChanged is already true when onBackPressed runs.
        binding.tipText.postDelayed({
            onBackPressed()
        }, 1000)
        joinChallenge(journeyId, level)
    }

    // Stores the journey with the chosen level as started now and marks the screen result as changed
    private fun joinChallenge(journeyId: Long, level: Int) {
        // The result is null both for an unknown id and when daoSession is null, and in either
        // case a new JourneyData with this id is built.
        var data = AppDatabaseHolder.daoSession?.let { it.journeyDataDao.load(journeyId) as JourneyData? }
        if (data == null) {
            data = JourneyData()
            data.journeyId = journeyId
        }
        data.level = level
        // startTime and updateTime each read the clock on their own, so the two values can differ
        // slightly.
        data.startTime = System.currentTimeMillis()
        data.finished = false
        data.updateTime = System.currentTimeMillis()
        // insertOrReplace overwrites any stored row for this journey, so joining again resets its
        // level, its start time and its finished flag; when daoSession is null nothing is written,
        // yet hasChanged is still set.
        AppDatabaseHolder.daoSession?.journeyDataDao?.insertOrReplace(data)
        getViewModel().hasChanged = true
    }

    override fun getViewModelClass(): Class<JourneyUiState> {
        return JourneyUiState::class.java
    }

    /**
     * A completed swipe takes the same path as a button tap.
     */
    override fun onSwiped() {
        doSwiped()
    }

    /**
     * When nothing has been joined, normal back handling runs and no OK result is set.
     */
    override fun onBackPressed() {
        if (getViewModel().hasChanged) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        // The delegated properties of this screen, under both names the Java actions read.
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(JoinRiteActivity::binding, JoinRiteActivity::journeyId)

        /**
         * This is the same array object under a second name, so both fields always hold the same
         * two properties.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<Any?>> = delegatedProperties
    }
}

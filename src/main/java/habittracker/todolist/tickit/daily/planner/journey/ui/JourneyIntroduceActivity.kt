/*
 * Shows the introduction screen for one journey. A ViewBinding delegate looks up the layout's
 * children by id. Four lazy properties supply a journey id, a day count, a date in milliseconds
 * and a LevelInfo, each computed on first read. onAfterSetup uses the binding and these properties
 * to fill the title, subtitle and icon, list the tips, add a header when the day count is positive
 * and wire the action button. onActivityResult handles two request codes: one closes the screen
 * and posts the journey id to AnalyticsHub, the other shows a bottom success dialog.
 */
package habittracker.todolist.tickit.daily.planner.journey.ui



import kotlin.reflect.KProperty
import app.session.IapManager
import databinding.ActivityJourneyIntroduceBinding
import util.DensityUtil
import app.callbacks.LazySourceProvider
import app.callbacks.SwitchSupplier
import app.crashreport.DateUtils
import app.handler.DispatchCallback
import app.handler.ResultProvider
import app.journey.viewmodel.JourneyAppBarListener
import app.levels.LevelData
import app.journey.model.LevelInfo
import app.locale.Languages
import app.timer.ui.StateSupplier
import app.util.AppUtils
import helper.AppHelper
import sound.FeedbackPlayer
import ui.base.ToolbarActivity
import app.analytics.AnalyticsHub
import views.ViewFinder
import habittracker.todolist.tickit.daily.planner.R

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyIntroduceAdapter

class JourneyIntroduceActivity : ToolbarActivity() {

    // ============ ViewBinding ============
    val binding: ActivityJourneyIntroduceBinding by viewBinding { activity: ComponentActivity ->
        val view = AppUtils.findRootView(activity)
        // Remembers which child was looked up last, for the error message
        var id = R.id.appBarLayout
        // Children are looked up in a fixed order, and each lookup runs only if the previous one
        // found a view. So id always holds the first id that was missing. The toolbar is checked
        // for presence but is not passed to the binding.
        val appBarLayout = ViewFinder.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.backgroundImage
            val backgroundImage = ViewFinder.findChildViewById(view, R.id.backgroundImage) as ImageView?
            if (backgroundImage != null) {
                id = R.id.actionButton
                val actionButton = ViewFinder.findChildViewById(view, R.id.actionButton) as MaterialButton?
                if (actionButton != null) {
                    id = R.id.collapsingToolbar
                    val collapsingToolbar =
                        ViewFinder.findChildViewById(view, R.id.collapsingToolbar) as CollapsingToolbarLayout?
                    if (collapsingToolbar != null) {
                        // The root is cast to CoordinatorLayout with no type check, so a different
                        // root type throws ClassCastException here rather than the
                        // NullPointerException below.
                        val root = view as CoordinatorLayout
                        id = R.id.iconImage
                        val iconImage = ViewFinder.findChildViewById(view, R.id.iconImage) as ImageView?
                        if (iconImage != null) {
                            id = R.id.recyclerView
                            val recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.toolbar
                                if (ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar? != null) {
                                    id = R.id.txtSubtitle
                                    val subtitleText = ViewFinder.findChildViewById(view, R.id.txtSubtitle) as TextView?
                                    if (subtitleText != null) {
                                        id = R.id.txtTitle
                                        val titleText = ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
                                        if (titleText != null) {
                                            id = R.id.topView
                                            val topView = ViewFinder.findChildViewById(view, R.id.topView) as View?
                                            if (topView != null) {
                                                // Every lookup succeeded, so the binding is built
                                                // from the found views in constructor order.
                                                return@viewBinding ActivityJourneyIntroduceBinding(
                                                    root, appBarLayout, backgroundImage, actionButton,
                                                    collapsingToolbar, iconImage, recyclerView,
                                                    subtitleText, titleText, topView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that missing id is
        // appended to the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(AppHelper.decodeString("", "") + resourceName)
    }

    /**
     * Computed once on first read and then cached; the cast throws ClassCastException if the
     * provider returns anything other than a Long.
     */
    val journeyId by lazy { ResultProvider(this, 2).invoke() as Long }

    /**
     * Like journeyId, this is cached after first use. The cast requires the provider to return an
     * Int.
     */
    val dayCount by lazy { LazySourceProvider(this, 4).invoke() as Int }

    val dateMillis by lazy { SwitchSupplier(this, 3).invoke() as Long }

    /**
     * stageInfo supplies the title, subtitle and icon resources read in onAfterSetup.
     */
    val stageInfo by lazy { StateSupplier(this, 2).invoke() as LevelInfo }
    // ============ Layout ============

    override fun getLayoutId(): Int {
        // Edge-to-edge is enabled as a side effect of asking for the layout id, before any inset
        // handling in bindListeners.
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_journey_introduce
    }


    // ============ Init ============
    override fun onAfterSetup() {
        // Setup UI with level info

        binding.titleText.setText(stageInfo.titleRes)
        binding.subtitleText.setText(stageInfo.subtitleRes)
        binding.iconImage.setImageResource(stageInfo.iconRes)

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The tip list comes from LevelData for this journey id. The adapter receives it before
        // any header view is attached.
        val tips = LevelData.buildLevelScreen(this, journeyId)
        val adapter = JourneyIntroduceAdapter(tips)
        binding.recyclerView.adapter = adapter

        // The listener receives this activity and reacts to the app bar's collapse offset.
        binding.appBarLayout.addOnOffsetChangedListener(JourneyAppBarListener(this))

        // Add header view with day count and date
        val count = dayCount
        // A day count of zero or below leaves the list with no header. Exactly 1 uses the singular
        // title; any larger count is formatted into the plural string, e.g. 5 gives the text for
        // "5".
        if (count > 0) {
            val headerView = LayoutInflater.from(this)
                .inflate(R.layout.item_journey_introduce_header, binding.recyclerView, false)

            // The !! fails fast if the header layout lacks either text view.
            val txtDayCountTitle: TextView = headerView.findViewById(R.id.txtDayCountTitle)!!
            val txtDayCountValue: TextView = headerView.findViewById(R.id.txtDayCountValue)!!

            // Set day count title
            if (count == 1) txtDayCountTitle.text =
                getString(R.string.title_day_journey, AppHelper.decodeString("", ""))
            else txtDayCountTitle.text = getString(R.string.title_n_days_journey, count.toString())

            // Set date value
            val dateLabel = getString(R.string.date)
            // The date is formatted from dateMillis and upper-cased, then shown after the
            // localized label as "label: FORMATTED".
            val formattedDate = DateUtils.formatDate(dateMillis).uppercase()
            txtDayCountValue.text = "$dateLabel: $formattedDate"

            // The header is attached only in the positive-count branch.
            adapter.setHeaderView(headerView)
        }

        // Setup action button
        DateUtils.setClickListener(binding.actionButton) { DispatchCallback(this, 1).invoke(it) }

        // The logged label joins the journey id and the current locale. For example, id 3 produces
        // "3->" followed by the locale.
        val stageLabel = this.journeyId.toString() + "->" + Languages.currentLocale
        AppHelper.logItemSelection(this, AppHelper.decodeString("", ""), stageLabel)
    }
    // ============ Insets ============
    override fun bindListeners() {

        // Setup insets
        AppUtils.setInsetsListener(binding.root, 124)

        // Called between the two inset steps, so the light status bar style is in place before the
        // background image gets its padding.
        applyLightStatusBar()

        // Apply status bar padding to backgroundImage
        AppUtils.applyStatusBarPadding(binding.backgroundImage, false)
    }

    // ============ Lifecycle ============
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK answers are acted on. Other request codes or results do nothing beyond
        // the super call.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish()
            // finish() only schedules closing, so the post below still runs and reads journeyId.
            AnalyticsHub.getInstance().post(AppHelper.decodeString("", ""), this.journeyId)
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            val dialog = Dialog(this, R.style.BottomSheetDialog)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.xml_sheet_success, null)
            // The success sheet layout must contain all four ids, or the !! throws.
            val btnAction = dialogView.findViewById<MaterialButton>(R.id.btnAction)!!
            val btnClose = dialogView.findViewById<MaterialButton>(R.id.btnClose)!!
            val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)!!
            val imageIntro = dialogView.findViewById<ImageView>(R.id.imageIntro)!!
            btnAction.text =  getString(R.string.success_text)
            tvMessage.text = getString(R.string.success_description_text)
            imageIntro.setImageResource(R.drawable.successful)
            btnClose.text = getString(R.string.continue_journey_text)
            btnClose.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(dialogView)

            // The layout params exist only after setContentView has attached the view, which is
            // why this step comes after it. The cast requires them to be MarginLayoutParams. The
            // width is set to the screen width minus 16dp in pixels, and the bottom margin to 8dp.
            val params = dialogView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = resources.displayMetrics.widthPixels - DensityUtil.dp2px(this, 16f)
            params.bottomMargin = DensityUtil.dp2px(this, 8f)
            dialogView.layoutParams = params

            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomSheetAnimation)
            // The transparent window background keeps only the sheet's own drawing visible at the
            // bottom.
            dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

            // If the swing animation fails to load or start, the error is printed and the dialog
            // still vibrates and shows.
            try {
                val interpolator = LinearInterpolator()
                val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.image_swing)
                rotateAnim.interpolator = interpolator
                imageIntro.startAnimation(rotateAnim)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            FeedbackPlayer.vibrate(R.raw.click)
            dialog.show()
        }
    }


    /**
     * The array lists binding, journeyId and stageInfo in that order; dayCount and dateMillis are
     * not included.
     */
    companion object {
        // The delegated properties of this screen, as the Java actions read them.
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(JourneyIntroduceActivity::binding, JourneyIntroduceActivity::journeyId, JourneyIntroduceActivity::stageInfo)
    }
}

/*
 * Shows the success screen for a journey. A ViewBinding delegate looks up the layout's children,
 * and lazy properties supply a journey id and an Int. onAfterSetup takes colours from LevelData by
 * journey id, takes the title and image from the level info, puts click listeners on both cards,
 * starts a looping image effect and schedules a delayed tip. onResume shows a Pudding message when
 * pendingToast is true and then clears it.
 */
package habittracker.todolist.tickit.daily.planner.journey.ui



import kotlin.reflect.KProperty
import helper.AppHelper
import app.session.IapManager
import databinding.ActivityJourneySuccessBinding
import app.callbacks.SwitchClickListener
import app.callbacks.LazyViewProvider
import app.handler.AdapterFactory
import app.journey.viewmodel.SuccessToolbarAction
import app.levels.LevelData
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.R
import listeners.LevelActionListener
import ui.base.ToolbarActivity
import com.zcy.pudding.Pudding
import compat.ResourceUtil

import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.ComponentActivity
import views.ViewFinder
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

class JourneySuccessActivity : ToolbarActivity() {

    // ============ ViewBinding ============
    val binding: ActivityJourneySuccessBinding by viewBinding { activity: ComponentActivity ->
        val view: View = AppUtils.findRootView(activity)
        // Remembers which child was looked up last, for the error message
        var id = R.id.cardPrimary
        // Lookups run in a fixed order, and each runs only if the previous one found a view,
        // leaving the first missing id in id. The space, iconImageBg, tvLevelHint and both action
        // text views are checked for presence but not kept.
        val cardPrimary = ViewFinder.findChildViewById(view, R.id.cardPrimary) as CardView?
        if (cardPrimary != null) {
            id = R.id.cardSecondary
            val cardSecondary = ViewFinder.findChildViewById(view, R.id.cardSecondary) as CardView?
            if (cardSecondary != null) {
                // The root is cast to ConstraintLayout unchecked, so any other root type throws
                // ClassCastException instead of the NullPointerException below.
                val container = view as ConstraintLayout
                id = R.id.space
                if (ViewFinder.findChildViewById(view, R.id.space) as Space? != null) {
                    id = R.id.iconImage
                    val iconImage = ViewFinder.findChildViewById(view, R.id.iconImage) as ImageView?
                    if (iconImage != null) {
                        id = R.id.iconImageBg
                        if (ViewFinder.findChildViewById(view, R.id.iconImageBg) as ImageView? != null) {
                            id = R.id.animatedImage
                            val animatedImage = ViewFinder.findChildViewById(view, R.id.animatedImage) as ImageView?
                            if (animatedImage != null) {
                                id = R.id.tvLevelTitle
                                val titleText = ViewFinder.findChildViewById(view, R.id.tvLevelTitle) as TextView?
                                if (titleText != null) {
                                    id = R.id.tvLevelHint
                                    if (ViewFinder.findChildViewById(view, R.id.tvLevelHint) as TextView? != null) {
                                        id = R.id.tvLevelSubtitle
                                        val subtitleText =
                                            ViewFinder.findChildViewById(view, R.id.tvLevelSubtitle) as TextView?
                                        if (subtitleText != null) {
                                            id = R.id.tvPrimaryAction
                                            if (ViewFinder.findChildViewById(view, R.id.tvPrimaryAction) as TextView? != null) {
                                                id = R.id.tvSecondaryAction
                                                if (ViewFinder.findChildViewById(view, R.id.tvSecondaryAction) as TextView? != null) {
                                                    // The same container instance fills two constructor
                                                    // slots, the first and the fourth.
                                                    return@viewBinding ActivityJourneySuccessBinding(
                                                        container, cardPrimary, cardSecondary, container,
                                                        iconImage, animatedImage, titleText, subtitleText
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
        }
        // Reached only when a lookup returned null; the missing id's resource name becomes part of
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(AppHelper.decodeString("", "") + resourceName)
    }

    /**
     * Cached after first read. Every LevelData call in onAfterSetup uses this one value.
     */
    val journeyId by lazy { LazyViewProvider(this, 3).invoke() as Long }

    val sessionInfo by lazy { AdapterFactory(this, 1).invoke() as Int }

    var pendingToast = false


    // ============ Layout ============

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_journey_success
    }


    // ============ Init ============
    override fun onAfterSetup() {
        // Setup UI with level info
        val info = LevelData.getLevelInfo(journeyId)
        // Colour resource ids come from LevelData and are resolved to colour values through
        // ResourceUtil before being applied.
        binding.container.setBackgroundColor(ResourceUtil.getColor(this, LevelData.getTintColor(journeyId)))
        binding.titleText.setText(info.titleRes)

        binding.cardPrimary.setCardBackgroundColor(ResourceUtil.getColor(this, LevelData.getBackgroundColor(journeyId)))
        binding.subtitleText.setTextColor(ResourceUtil.getColor(this, LevelData.getBorderColor(journeyId)))
        // The primary card's listener gets this activity and 1. The secondary card's listener also
        // gets the level info fetched above.
        binding.cardPrimary.setOnClickListener(SwitchClickListener(this, 1))
        binding.iconImage.setImageResource(info.imageRes)
        binding.cardSecondary.setOnClickListener(
            LevelActionListener(
                1,
                this,
                info
            )
        )


        // Play image animation
        try {
            // If loading or starting the animation throws, the exception is printed and setup goes
            // on to the tip.
            val anim = AnimationUtils.loadAnimation(this, R.anim.image_effect)
            anim.interpolator = LinearInterpolator()
            binding.animatedImage.startAnimation(anim)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The tip is anchored to the container, so it runs after the container has its colour.
        PellaVoUtils.showDelayedTip(this, binding.container)
    }

    // ============ Insets ============
    override fun bindListeners() {
        // Apply insets
        AppUtils.setInsetsListener(binding.root, 126)
    }

    // ============ Lifecycle ============
    override fun onResume() {
        super.onResume()
        if (pendingToast) {
            // The flag is cleared after showing, so one setting produces one message. 2000L is
            // passed to show.
            Pudding.create(this, SuccessToolbarAction(0)).show(2000L)
            pendingToast = false
        }
    }

    companion object {
        // The delegated properties of this screen, under both names the Java actions read.
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(JourneySuccessActivity::binding, JourneySuccessActivity::journeyId)

        /**
         * This is the same array instance as bindingProperties, so both names see the same
         * three-element order.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = bindingProperties
    }
}

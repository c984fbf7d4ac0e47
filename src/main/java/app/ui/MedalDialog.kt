/*
 * Holds the medal dialog's views once bindViews has looked them up, switches which of them are
 * shown by style, and plays the medal's entrance animation. bindViews must run before setStyle or
 * before any view property is read, because the views are lateinit and reading one earlier throws.
 * medalNameText, nextText, applyStyle and animateMedal are other names for titleView,
 * actionButton, setStyle and playMedalAnimation.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import habittracker.todolist.tickit.daily.planner.R

/**
 * The medal dialog (layout dialog_medal): a medal's icon and text, and, by [Style], the button
 * and link shown after medals were obtained, or the date and close button of a medal looked at
 * in the medal list.
 */
class MedalDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    enum class Style { OBTAINED, REACHED, LOCKED }

    lateinit var rootLayout: View
    lateinit var contentLayout: View
    lateinit var titleView: TextView
    lateinit var medalImage: ImageView
    lateinit var dateView: TextView
    lateinit var actionButton: MaterialButton

    val medalNameText: TextView get() = titleView

    val nextText: MaterialButton get() = actionButton
    lateinit var linkText: TextView
    lateinit var closeView: View

    /**
     * requireViewById throws when an id is absent, so a layout that lacks any of these eight ids
     * fails here rather than at a later use.
     */
    fun bindViews(view: View) {
        rootLayout = view.requireViewById<View>(R.id.medal_root)
        contentLayout = view.requireViewById<View>(R.id.medal_content)
        titleView = view.requireViewById<TextView>(R.id.medal_title)
        medalImage = view.requireViewById<ImageView>(R.id.medal_image)
        dateView = view.requireViewById<TextView>(R.id.medal_date)
        actionButton = view.requireViewById<MaterialButton>(R.id.medal_action)
        linkText = view.requireViewById<TextView>(R.id.medal_link)
        closeView = view.requireViewById<View>(R.id.medal_close)
    }

    /**
     * Example: OBTAINED shows the button and link and hides close and date. REACHED hides the
     * button and link and shows close and date. LOCKED shows only close.
     */
    fun setStyle(style: Style) {
        val obtained = style == Style.OBTAINED
        actionButton.visibility = if (obtained) View.VISIBLE else View.GONE
        linkText.visibility = if (obtained) View.VISIBLE else View.GONE
        closeView.visibility = if (obtained) View.GONE else View.VISIBLE
        dateView.visibility = if (style == Style.REACHED) View.VISIBLE else View.GONE
    }

    fun applyStyle(style: Style) = setStyle(style)

    fun animateMedal(view: ImageView) = playMedalAnimation(view)

    /** Grows the medal from half size while fading it in. */
    fun playMedalAnimation(view: ImageView) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            )
            duration = 600L
            start()
        }
    }
}

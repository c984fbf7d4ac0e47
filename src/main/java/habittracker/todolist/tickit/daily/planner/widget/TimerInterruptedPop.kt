/*
 * A popup telling the user a timer was interrupted. The init block sets the inflated content view.
 * onViewCreated then fills the message, underlines the keep-break view and binds the buttons, so
 * the view fields stay null until then. Callers show it with showPopup and close it with
 * handleAction.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.content.Context
import app.extensions.setOnViewClick
import app.handler.DispatchAction
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BasePopupWindow

class TimerInterruptedPop(context: Context) : BasePopupWindow(context) {
    var confirmButton: Button? = null
    var messageView: TextView? = null

    /** The "keep the break" link, which cancels. */
    val cancelText: TextView? get() = messageView

    fun showPopup() = showPopupWindow()

    /** The cancel button: closes the pop. */
    fun handleAction() = dismiss()

    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View {
        val view = createPopupById(R.layout.pop_time_interrupted)
        return view
    }

    override fun onViewCreated(contentView: View) {
        val messageView = findViewById<TextView>(R.id.message_view)
        // The message resource takes the keep-break text for both of its arguments, and
        // Html.fromHtml renders any markup in the result.
        messageView.text =
            Html.fromHtml(
                context.getString(
                    R.string.text_message_is_timer_interrupted,
                    context.getString(R.string.text_keep_break),
                    context.getString(R.string.text_keep_break),
                ),
            )
        // Unlike the local above, the field ends up holding the keep-break view, which cancelText
        // returns.
        this.messageView = findViewById<TextView>(R.id.keep_break_view)
        // Assignment replaces every paint flag with the underline flag alone.
        this.messageView?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        confirmButton = findViewById<Button>(R.id.confirm_button)
        findViewById<Button>(R.id.cancel_button)?.setOnViewClick(DispatchAction(this, 5))
    }
}

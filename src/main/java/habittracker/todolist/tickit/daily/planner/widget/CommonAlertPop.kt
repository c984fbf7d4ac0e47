/*
 * A confirm popup with two texts and cancel and finish buttons, built lazily from one layout.
 * Callers set the string resources and the click listener, and onViewCreated binds the views and
 * applies the texts. Both buttons dismiss the popup; finish runs the listener first. The title,
 * message and confirm properties and the two short functions only forward to the fields and
 * methods above.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BaseLazyPopupWindow

class CommonAlertPop(context: Context) : BaseLazyPopupWindow(context) {

    @JvmField
    var firstTextRes: Int? = null
    @JvmField
    var secondTextRes: Int? = null
    @JvmField
    var clickListener: View.OnClickListener? = null

    private var firstTextView : TextView? = null
    private var secondTextView : TextView? = null

    override fun onViewCreated(contentView: View) {
        firstTextView = findViewById<TextView>(R.id.txt1)
        secondTextView = findViewById<TextView>(R.id.txt2)
        val cancelView = findViewById<TextView>(R.id.cancel)
        val finishView = findViewById<TextView>(R.id.finish)


        updateTexts()

        cancelView.setOnClickListener {
            this@CommonAlertPop.dismiss()
        }
        finishView.setOnClickListener {
            // The listener runs before dismiss and is skipped when it is null.
            clickListener?.let { it1 -> it1.onClick(finishView) }
            this@CommonAlertPop.dismiss()
        }

    }


    /**
     * Does nothing while the views are still unbound, and onViewCreated applies the values later.
     * A null resource leaves that text unchanged.
     */
    fun updateTexts() {
        val str1: Int? = firstTextRes
        if (str1 != null) {
            val parseInt = str1.toInt()
            firstTextView?.setText(parseInt)
        }

        val str2: Int? = secondTextRes
        if (str2 != null) {
            val parseInt2 = str2.toInt()
            secondTextView?.setText(parseInt2)
        }
    }

    init {
        setContentView(R.layout.layout_confirm_alert_dialog)
    }

    // The texts, the action and the update under the names the journey screen uses.
    var titleRes: Int?
        get() = firstTextRes
        set(value) {
            firstTextRes = value
        }

    var messageRes: Int?
        get() = secondTextRes
        set(value) {
            secondTextRes = value
        }

    var confirmListener: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    fun updateViews() = updateTexts()

    fun showPopup() = showPopupWindow()
}

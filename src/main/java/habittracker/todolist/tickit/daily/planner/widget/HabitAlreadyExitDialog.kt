/*
 * A popup that reports that a habit already exists. onViewCreated binds the views, and show fills
 * in the name, wires the two clicks and displays the window.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BasePopupWindow

class HabitAlreadyExitDialog(context: Context) : BasePopupWindow(context) {

    var titleView: TextView? = null
    var messageView: TextView? = null
    var actionView: TextView? = null

    override fun onViewCreated(contentView: View) {
        titleView = findViewById<TextView>(R.id.txt1)
        val subtitleView: TextView? = findViewById<TextView>(R.id.txt2)
        messageView = findViewById<TextView>(R.id.txt_title)
        actionView = findViewById<TextView>(R.id.btn_ok)


    }

    /** Tells that a habit named [name] exists: the title opens it, the action creates another. */
    fun show(name: String, onOpen: Function0<*>, onCreate: Function0<*>) {
        messageView?.text = name
        // The open action is attached to messageView, the R.id.txt_title view. Each handler
        // dismisses first and then runs its callback, and a later call to show replaces both
        // handlers.
        messageView?.setOnClickListener { dismiss(); onOpen.invoke() }
        actionView?.setOnClickListener { dismiss(); onCreate.invoke() }
        showPopupWindow()
    }

    init {
        setContentView(R.layout.dialog_habit_already_exist)
    }
}

package habittracker.todolist.tickit.daily.planner.widget

import android.view.View
import android.widget.TextView
import app.pellavo.R
import razerdp.basepopup.BasePopupWindow

class HabitAlreadyExitDialog(context: Any) : BasePopupWindow(context) {

    var titleView: TextView? = null
    var messageView: TextView? = null
    var actionView: TextView? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_habit_already_exist)
    }

    override fun onViewCreated(contentView: View) {
        titleView = findViewById<TextView>(R.id.txt1)
        val subtitleView: TextView? = findViewById<TextView>(R.id.txt2)
        messageView = findViewById<TextView>(R.id.txt_title)
        actionView = findViewById<TextView>(R.id.btn_ok)


    }


}

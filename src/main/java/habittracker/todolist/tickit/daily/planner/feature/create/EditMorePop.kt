package habittracker.todolist.tickit.daily.planner.feature.create

import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BaseLazyPopupWindow
import ui.base.ToolbarActivity

class EditMorePop(context: ToolbarActivity,
                  private val isEditMode: Boolean,
                  private val isFixed: Boolean,
) : BaseLazyPopupWindow(context) {


    init {
        c.n(256, true)
    }

    override fun n(): View {
        return f(R.layout.popup_setting_more)
    }

    override fun u(contentView: View) {
        h<View>(R.id.btn_edit)?.setOnClickListener {
            listener?.onEditClick()
        }
        h<View>(R.id.btn_share)?.setOnClickListener {
            listener?.onShareClick()
        }

        val tvEdit = h<TextView>(R.id.tv_edit)
        if (isEditMode){
            tvEdit.setText(R.string.edit)
        }else{
            tvEdit.setText(R.string.create_new)
        }

        h<View>(R.id.btn_delete)?.setOnClickListener {
            listener?.onDeleteClick()
        }


        h<View>(R.id.btn_share)?.visibility = if (isFixed) View.GONE else View.VISIBLE
        h<View>(2131363067)?.visibility = if (isFixed) View.GONE else View.VISIBLE
        h<View>(R.id.cl_share_delete)?.visibility = if (isFixed) View.GONE else View.VISIBLE



    }


    var listener:Listener? = null

    interface Listener{
        fun onEditClick()
        fun onDeleteClick()
        fun onShareClick()
        fun onDismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

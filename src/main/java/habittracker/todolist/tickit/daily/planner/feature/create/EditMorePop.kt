/*
 * A lazily built popup menu whose edit, share and delete buttons forward taps to an optional
 * Listener. The edit label reads edit or create new depending on isEditMode. When isFixed is true,
 * the share button, the view with id 2131363067 and the cl_share_delete group are hidden. The
 * content layout is set in init, before onViewCreated looks up the views.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BaseLazyPopupWindow
import ui.base.ToolbarActivity

class EditMorePop(context: ToolbarActivity,
                  @JvmField val isEditMode: Boolean,
                  private val isFixed: Boolean,
) : BaseLazyPopupWindow(context) {


    override fun onViewCreated(contentView: View) {
        // These handlers only call the listener, and do nothing while it is null; none of them
        // dismisses the popup itself.
        findViewById<View>(R.id.btn_edit)?.setOnClickListener {
            listener?.onEditClick()
        }
        findViewById<View>(R.id.btn_share)?.setOnClickListener {
            listener?.onShareClick()
        }

        // Unlike the other lookups, this one has no safe call, so tv_edit must exist in
        // popup_setting_more.
        val tvEdit = findViewById<TextView>(R.id.tv_edit)
        if (isEditMode){
            tvEdit.setText(R.string.edit)
        }else{
            tvEdit.setText(R.string.create_new)
        }

        findViewById<View>(R.id.btn_delete)?.setOnClickListener {
            listener?.onDeleteClick()
        }


        findViewById<View>(R.id.btn_share)?.visibility = if (isFixed) View.GONE else View.VISIBLE
        findViewById<View>(2131363067)?.visibility = if (isFixed) View.GONE else View.VISIBLE
        findViewById<View>(R.id.cl_share_delete)?.visibility = if (isFixed) View.GONE else View.VISIBLE



    }


    @JvmField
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

    /**
     * Enables the popup library's automatic mirroring and sets the layout that onViewCreated later
     * searches.
     */
    init {
        setAutoMirrorEnable(true)
        setContentView(R.layout.popup_setting_more)
    }
}

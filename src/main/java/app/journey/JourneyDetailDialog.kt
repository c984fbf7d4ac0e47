package app.journey


import app.session.IapManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.callbacks.ClickDispatcher
import app.callbacks.SwitchClickListener
import app.handler.ClickAction
import Ra.l_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity
import r.e_2

class JourneyDetailDialog(context: Context) : e_2(context) {
    var listener: JourneyDetailActivity.DetailListener? = null
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var actionCard: CardView
    private lateinit var iconView: ImageView

    override fun setContentView(view: View) {
        super.setContentView(view)
        titleView = view.findViewById(R.id.tvDialogTitle)
        subtitleView = view.findViewById(R.id.tvDialogSubtitle)
        descriptionView = view.findViewById(R.id.tvDialogDesc)
        actionCard = view.findViewById(R.id.cardDialogAction)
        iconView = view.findViewById(R.id.ivDialogIcon)

        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.x = false
        behavior.A(Int.MAX_VALUE)


        val dialogDetail = context.getString(R.string.dialog_journey_detail)
        val charArr = "\n"
        val parts = l_2.V(dialogDetail, arrayOf(charArr))
        val title = parts[0] as String
        val subtitle = parts[1] as String
        var description = parts[2] as String
        val join2 = IapManager.decodeString("", "")
        description = l_2.W(description, join2)
        val endMarker = IapManager.decodeString("", "")
        val i = l_2.Q(description, endMarker, 0, 6)
        if (i != -1) {
            description = description.substring(0, i)
        }


        titleView.text = title
        subtitleView.text = subtitle
        descriptionView.text = description


        // Set listeners
        actionCard.setOnClickListener(SwitchClickListener(this, 2))
        descriptionView.setOnClickListener(ClickDispatcher(this, 5))
        iconView.setOnClickListener(ClickAction(this, 4))

        setCancelable(true)
    }

}

/*
 * Bottom sheet that shows a journey's title, subtitle and description, all taken from one string
 * resource, and wires click handlers on three of its views. No layout is inflated here, so the
 * caller must pass a view to setContentView. The override then binds the views, forces the sheet
 * to open fully expanded, and fills in the text. The listener and resetCallback fields are public
 * and are not read in this class.
 */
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
import app.item.DayItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.BaseBottomSheetDialog
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity

class JourneyDetailDialog(context: Context) : BaseBottomSheetDialog(context) {
    @JvmField
    var listener: OnChooseResultClick? = null
    @JvmField
    var resetCallback: JourneyDetailActivity.ResetCallback? = null
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var actionCard: CardView
    private lateinit var iconView: ImageView

    override fun setContentView(view: View) {
        super.setContentView(view)
        titleView = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        subtitleView = view.findViewById<TextView>(R.id.tvDialogSubtitle)!!
        descriptionView = view.findViewById<TextView>(R.id.tvDialogDesc)!!
        actionCard = view.findViewById<CardView>(R.id.cardDialogAction)!!
        iconView = view.findViewById<ImageView>(R.id.ivDialogIcon)!!

        // The sheet's container exists only after super.setContentView has run.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.skipCollapsed = false
        behavior.peekHeight = Int.MAX_VALUE


        val dialogDetail = context.getString(R.string.dialog_journey_detail)
        val charArr = "\n"
        // The resource must have at least three newline-separated lines, otherwise indexing parts
        // throws. Lines beyond the third are ignored.
        val parts = dialogDetail.split(charArr)
        val title = parts[0]
        val subtitle = parts[1]
        var description = parts[2]
        val join2 = IapManager.decodeString("", "")
        // The description keeps only the text after the first marker returned by
        // IapManager.decodeString. If the marker is absent, the description is unchanged.
        description = description.substringAfter(join2)
        val endMarker = IapManager.decodeString("", "")
        // When the second marker is found, the description is cut just before it; otherwise it is
        // kept whole.
        val i = description.indexOf(endMarker)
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

        // Unlike the other dialogs, this one sets no outside-touch rule here, only cancelability.
        setCancelable(true)
    }

    /** The day up to which the user chose to mark every task done, and the screen that asked. */
    class OnChooseResultClick(@JvmField val activity: JourneyDetailActivity, @JvmField val lastDay: DayItem)
}

/*
 * Bottom sheet that introduces a journey. It lists the journey's levels and, if the journey was
 * finished before, a header showing how many times and when it was last finished. The constructor
 * inflates the layout and calls the overridden setContentView, which builds the list from journey.
 * The constructor property is assigned before init runs, so it is already set when that call
 * happens. show() resets the list to its top each time the sheet opens.
 */
package app.journey


import app.session.IapManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.DateUtils
import app.levels.LevelData
import util.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.BaseBottomSheetDialog
import com.google.android.material.button.MaterialButton
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyIntroduceAdapter
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import java.util.Locale

class JourneyIntroDialog(context: Context, private val journey: JourneyData) : BaseBottomSheetDialog(context) {
    private lateinit var placeholderView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var closeButton: MaterialButton

    init {
        val view = this.layoutInflater.inflate(R.layout.dialog_journey_intro, null)
        this.setContentView(view)
        // Touching outside the sheet closes it.
        setCanceledOnTouchOutside(true)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        placeholderView = view.findViewById<View>(R.id.ivPlaceholder)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewSubLevels)!!
        closeButton = view.findViewById<MaterialButton>(R.id.btnConfirm)!!

        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.skipCollapsed = false
        behavior.peekHeight = Int.MAX_VALUE

        // The placeholder takes 82% of the screen height; a 2000-pixel-high screen gives 1640.
        placeholderView.layoutParams = (placeholderView.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = (DensityUtil.getScreenHeight(context) * 0.82).toInt()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Builds the level list for this journey's id; the adapter receives it unchanged.
        val levels = LevelData.buildLevelScreen(context, this.journey.journeyId)

        val adapter = JourneyIntroduceAdapter(levels)
        // The header is inflated from the footer_completed layout against the RecyclerView, but
        // not attached to it.
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_footer_completed, recyclerView, false)
        val finishedCount = this.journey.finishedCount
        // The header appears only when the journey was finished at least once; at zero the list
        // has no header.
        if (finishedCount > 0) {
            val tvTimes = headerView.findViewById<TextView>(R.id.tvTimes)!!
            val tvLastTime = headerView.findViewById<TextView>(R.id.tvLastTime)!!

            // A count of 1 uses the single-completion string. Any higher count, such as 3, uses
            // the plural string with "3" passed as its argument.
            if (finishedCount == 1) {
                tvTimes.text = context.getString(R.string.dialog_journey_completed_once, IapManager.decodeString("", ""))
            } else {
                tvTimes.text = context.getString(R.string.dialog_journey_completed_more, finishedCount.toString())
            }
            // Locale.ROOT makes the uppercasing independent of the device language.
            tvLastTime.text = "${context.getString(R.string.last)}: ${DateUtils.formatDate(this.journey.lastFinishedTime).uppercase(Locale.ROOT)}"
            adapter.setHeaderView(headerView)
        }

        recyclerView.adapter = adapter

        DateUtils.setClickListener(closeButton, { dismiss() })
    }

    override fun show() {
        super.show()
        // Scrolling after super.show means that reopening the same dialog starts at the first row
        // again.
        recyclerView.scrollToPosition(0)
    }
}

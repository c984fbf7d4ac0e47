/*
 * Shows a bottom sheet with twenty colour items in a four-column grid, and the adapter receives
 * the purchase flag from CounterPrefs. Construction inflates the layout, and the overridden
 * setContentView then binds the views, fixes the sheet's behaviour, attaches the adapter and gets
 * the activity-scoped view model. A colour tap goes to ColorItemClick, confirm goes to
 * ScreenActionHandler with code 6, and cancel only dismisses.
 */
package app.habit.dialogs

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.DateUtils
import util.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.ScreenActionHandler
import app.crashreport.ColorItemClick
import dialog.BaseBottomSheetDialog
import model.ButtonItem
import prefs.CounterPrefs
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitColorAdapter

class ColorPickerDialog(
    private val context: AppCompatActivity,
    private val selectedColor: Int
) : BaseBottomSheetDialog(context) {
    private lateinit var colorList: RecyclerView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    lateinit var viewModel: HabitEditViewModel

    /** Called with the position of a locked colour that was tapped. */
    @JvmField
    var callback: ((Int) -> Unit)? = null

    private fun checkDeviceBelow7(): Boolean {
        return if (Build.VERSION.SDK_INT in 1..23 && Build.VERSION.RELEASE == "7.0" && Build.VERSION.RELEASE == "7.1.1" && Build.VERSION.RELEASE == "7.1.2") {
            true
        } else Build.VERSION.SDK_INT == 23 && Build.VERSION.RELEASE == "6.0"
    }

    /**
     * The result decides whether the colour grid keeps its layout height or is pinned to 300 dp.
     */
    private val isNeedFlexHeight = DensityUtil.lazy { checkDeviceBelow7() }

    /** Whether colours from index 8 on may be picked. */
    @JvmField
    val fullAccess = lazy { CounterPrefs.hasPurchased() }

    @JvmField
    val colorItems = lazy {
        // Builds one item per colour index 0 to 19, only on first access.
        MutableList(COLOR_COUNT) { ButtonItem(it, 0, 0) }
    }

    @JvmField
    val colorAdapter = lazy {
        HabitColorAdapter(colorItems.value, fullAccess.value)
    }

    @JvmField
    var colorSelection = ButtonItem(if (selectedColor == -1) 0 else selectedColor, 0, 6)

    override fun setContentView(view: View) {
        super.setContentView(view)
        colorList = view.findViewById(R.id.color_list)
        positiveButton = view.findViewById(R.id.ok_btn)
        negativeButton = view.findViewById(R.id.cancel_btn)

        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // With dragging off and the peek height at Int.MAX_VALUE, the sheet can't be pulled down
        // and its collapsed height is limited only by its content.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.peekHeight = Int.MAX_VALUE

        if (!isNeedFlexHeight.value) {
            val params = colorList.layoutParams as ConstraintLayout.LayoutParams
            // Converts 300 dp to pixels for this screen's density.
            params.height = DensityUtil.dp2px(context, 300f)
            colorList.layoutParams = params
        }

        colorList.layoutManager = GridLayoutManager(getContext(), 4)
        colorAdapter.value.apply {
            // The adapter gets the raw selectedColor, so a -1 reaches it unchanged, unlike
            // colorSelection.
            selectedColor = this@ColorPickerDialog.selectedColor
        }
        colorList.adapter = colorAdapter.value

        // Scoped to the hosting activity, so this dialog shares the activity's HabitEditViewModel
        // instance.
        viewModel = ViewModelProvider(context).get(HabitEditViewModel::class.java)

        colorAdapter.value.setOnItemClickListener(ColorItemClick(this))
        val pick = ScreenActionHandler(this, 6)
        DateUtils.setClickListener(positiveButton) { pick.invoke(it) }
        DateUtils.setClickListener(negativeButton, this::onCancelClick)
    }

    private fun onCancelClick(view: android.view.View) {
        dismiss()
    }

    /**
     * The lazy and field initialisers above run first because they are declared before this block,
     * so setContentView can use them.
     */
    init {
        val view = layoutInflater.inflate(R.layout.dialog_choose_color, null)
        setContentView(view)
    }

    companion object {
        /** Colour keys 0 to 19, as PellaVoUtils colours them. */
        private const val COLOR_COUNT = 20
    }
}

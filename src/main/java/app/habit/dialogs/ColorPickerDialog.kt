package app.habit.dialogs

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.DateUtils
import app.model.ButtonItem
import app.utils.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import g.d_2
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitColorAdapter
import r.e_2

class ColorPickerDialog(
    private val context: d_2,
    private val selectedColor: Int
) : e_2(context) {
    private lateinit var colorList: RecyclerView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    private lateinit var viewModel: RepeatViewModel

    var callback: ColorPickListener? = null

    private fun checkDeviceBelow7(): Boolean {
        return if (Build.VERSION.SDK_INT in 1..23 && Build.VERSION.RELEASE == "7.0" && Build.VERSION.RELEASE == "7.1.1" && Build.VERSION.RELEASE == "7.1.2") {
            true
        } else Build.VERSION.SDK_INT == 23 && Build.VERSION.RELEASE == "6.0"
    }

    private val isNeedFlexHeight = DensityUtil.lazy { checkDeviceBelow7() }

    private val colorItems = DensityUtil.lazy {
        ColorUtil.getHabitColors(context)
    }

    private val colorAdapter = DensityUtil.lazy {
        HabitColorAdapter().apply {
            setData(colorItems.value)
        }
    }

    var colorSelection = ButtonItem(if (selectedColor == -1) 0 else selectedColor, 0, 6)

    override fun setContentView(view: View) {
        super.setContentView(view)
        colorList = view.findViewById(R.id.color_list)
        positiveButton = view.findViewById(R.id.ok_btn)
        negativeButton = view.findViewById(R.id.cancel_btn)

        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.x = false
        bottomSheetBehavior.A(Int.MAX_VALUE)

        if (!isNeedFlexHeight.value) {
            val params = colorList.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtil.dp2px(context, 300f)
            colorList.layoutParams = params
        }

        colorList.layoutManager = GridLayoutManager(getContext(), 4)
        colorAdapter.value.apply {
            selectedColor = this@ColorPickerDialog.selectedColor
        }
        colorList.adapter = colorAdapter.value

        viewModel = ViewModelProvider(context).get(RepeatViewModel::class.java)

        colorAdapter.value.setOnItemClickListener(this::onColorItemClick)
        DateUtils.setClickListener(positiveButton, this::onOkClick)
        DateUtils.setClickListener(negativeButton, this::onCancelClick)
    }

    private fun onColorItemClick(item: HabitColorItem) {
        if (!item.isPro || App.app()!!.isPro()) {
            viewModel.selectedColor.postValue(item)
            dismiss()
        } else {
            ProDialog.getInstance()
                .showDialog(context.getSupportFragmentManager(), "selectColor")
            dismiss()
        }
    }

    private fun onOkClick(view: android.view.View) {
        callback?.onClick(this)
        dismiss()
    }

    private fun onCancelClick(view: android.view.View) {
        dismiss()
    }

    init {
        val view = layoutInflater.inflate(R.layout.dialog_choose_color, null)
        setContentView(view)
    }
}

/*
 * Shows a non-draggable bottom sheet with two wheel pickers: the first gets a five- or six-entry
 * label set depending on compact, and the second gets the labels "1" and "2". Inflating in init
 * calls the overridden setContentView, which binds the views, gives both pickers one font and
 * wires the listeners. valueListener is reached two ways: while the first picker scrolls it
 * receives that picker's old and new value, and on confirm it receives the first and second
 * pickers' values before the sheet closes. Cancel only dismisses.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug

import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.BaseBottomSheetDialog
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import app.session.IapManager

class DurationPickerDialog(
    activity: DebugActivity, private val compact: Boolean
) : BaseBottomSheetDialog(activity) {
    /**
     * The four lateinit views are assigned in setContentView, which init runs, so they are set
     * once construction finishes.
     */
    lateinit var cancelView: TextView
    lateinit var confirmView: TextView
    lateinit var firstPicker: NumberPickerView
    lateinit var secondPicker: NumberPickerView

    @JvmField
    var valueListener: ValueChangeListener? = null

    init {
        val view = layoutInflater.inflate(R.layout.duration_picker_dialog, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        firstPicker = view.findViewById(R.id.todayPicker)
        secondPicker = view.findViewById(R.id.unitPicker)
        cancelView = view.findViewById(R.id.cancelView)
        confirmView = view.findViewById(R.id.confirmView)

        // The parent is read after super.setContentView has attached the view. Turning off
        // dragging keeps swipes on the wheels from moving or closing the sheet.
        val parent = view.parent
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.isDraggable = false

        firstPicker.setContentNormalTextTypeface(FontUtil.load(R.font.argonavigrided_medium, context))
        firstPicker.setContentSelectedTextTypeface(FontUtil.load(R.font.argonavigrided_medium, context))
        secondPicker.setContentNormalTextTypeface(FontUtil.load(R.font.argonavigrided_medium, context))
        secondPicker.setContentSelectedTextTypeface(FontUtil.load(R.font.argonavigrided_medium, context))

        firstPicker.o(if (compact) {
            arrayOf(
                IapManager.decode("", ""), IapManager.decode("", ""),
                IapManager.decode("", ""), IapManager.decode("", ""), IapManager.decode("", "")
            )
        } else {
            arrayOf(
                IapManager.decode("", ""), IapManager.decode("", ""),
                IapManager.decode("", ""), IapManager.decode("", ""),
                IapManager.decode("", ""), IapManager.decode("", "")
            )
        })
        // rangeOfNumbers(2) yields the labels "1" and "2".
        secondPicker.o(rangeOfNumbers(2))
        firstPicker.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
            valueListener?.onValuesChanged(oldVal, newVal)
        }
        // Both wheels start at their first entry.
        firstPicker.value = 0
        secondPicker.value = 0

        cancelView.setOnClickListener { dismiss() }
        confirmView.setOnClickListener {
            valueListener?.onValuesChanged(
                firstPicker.value,
                secondPicker.value
            )
            dismiss()
        }
    }

    companion object {
        /**
         * Builds max labels counting from one: max 3 gives "1", "2", "3", and max 0 gives an empty
         * array.
         */
        fun rangeOfNumbers(max: Int): Array<String> {
            return Array(max) {
                return@Array (it + 1).toString()
            }
        }
    }

    fun interface ValueChangeListener {
        fun onValuesChanged(
            oldVal: Int, newVal: Int
        )
    }
}

package app.habit.dialogs

import androidx.lifecycle.x_2
import app.model.ColorItem
import ui.base.BaseViewModel

class ColorPickerViewModel : BaseViewModel() {
    val selectedColorLive = x_2<Int>()

    val colors = x_2<List<ColorItem>>()
    override fun onCleared() {
    }
}

/*
 * Holds a LiveData for a selected colour value and one for a list of HabitCategory, with nothing
 * to release when cleared.
 */
package app.habit.dialogs

import androidx.lifecycle.MutableLiveData
import category.HabitCategory
import base.BaseViewModel

class ColorPickerViewModel : BaseViewModel() {
    @JvmField val selectedColorLive = MutableLiveData<Int>()

    @JvmField val colors = MutableLiveData<List<HabitCategory>>()
    override fun onCleared() {
    }
}

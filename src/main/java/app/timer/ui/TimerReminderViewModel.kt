/*
 * Holds the reminder sound list for the UI and refreshes it off the main thread. loadHabits starts
 * UpdateReminderSelectionCoroutine on the IO dispatcher, which posts the updated list into
 * habitsLiveData.
 */
package app.timer.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ButtonItem
import base.BaseViewModel

class TimerReminderViewModel : BaseViewModel() {
    val habitsLiveData = MutableLiveData<List<ButtonItem>>()
    val statusLiveData = MutableLiveData<Boolean>()

    /** Loads the reminder sounds, marking the one with [selectedIndex] as chosen. */
    fun loadHabits(selectedIndex: Int) {
        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            UpdateReminderSelectionCoroutine(this@TimerReminderViewModel, selectedIndex).run()
        }
    }
}

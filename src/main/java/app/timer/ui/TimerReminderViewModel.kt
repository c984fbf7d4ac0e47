package app.timer.ui

import androidx.lifecycle.MutableLiveData
import model.ButtonItem
import viewmodel.BaseViewModel

class TimerReminderViewModel : BaseViewModel() {
    val habitsLiveData = MutableLiveData<List<ButtonItem>>()
    val statusLiveData = MutableLiveData<Boolean>()
}

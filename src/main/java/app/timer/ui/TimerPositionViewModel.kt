package app.timer.ui

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class TimerPositionViewModel : BaseViewModel() {
    val positionLiveData = MutableLiveData<Int>()
}

package viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** Holds the ids of the built-in habits shown for one category. */
class BuildInHabitViewModel : BaseViewModel() {
    @JvmField
    val habitIds = MutableLiveData<List<Long>>()
}

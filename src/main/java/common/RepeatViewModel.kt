package common

import androidx.lifecycle.MutableLiveData
import app.habit.dialogs.RepeatRule
import base.BaseViewModel

/** Shares the repeat rule between the habit editor and the repeat settings screen. */
class RepeatViewModel : BaseViewModel() {
    @JvmField
    val settings = MutableLiveData<RepeatRule>()
}

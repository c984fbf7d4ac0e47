/*
 * Holds an observable list of Long ids whose value stays null until it is first set.
 */
package app.habit.dialogs

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class SelectedIdsViewModel : BaseViewModel() {
    val ids: MutableLiveData<List<Long>> = MutableLiveData()
}

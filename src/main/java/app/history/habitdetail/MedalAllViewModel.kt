/*
 * Holds the medal list. loadMedals launches on viewModelScope's default main dispatcher rather
 * than IO, and the result arrives via postValue.
 */
package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import base.BaseViewModel
import app.support.MedalRecord

class MedalAllViewModel : BaseViewModel() {

    val medals = MutableLiveData<List<MedalRecord>>()

    fun loadMedals() {
        viewModelScope.launch { refreshMedalAllCoroutine() }
    }

}

package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.support.MedalRecord

internal class MedalAllViewModel : BaseViewModel() {

    val medals = MutableLiveData<List<MedalRecord>>()

}

package app.handler

import androidx.lifecycle.MutableLiveData
import app.model.ButtonItem
import app.viewmodel.BaseViewModel

class SoundEffectViewModel : BaseViewModel() {

    val soundEffects = MutableLiveData<List<ButtonItem>>()
    val isLoading = MutableLiveData<Boolean>()
    var soundEnabled = false
}

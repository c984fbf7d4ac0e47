package app.handler

import androidx.lifecycle.MutableLiveData
import model.ButtonItem
import base.BaseViewModel

class SoundEffectViewModel : BaseViewModel() {

    val soundEffects = MutableLiveData<List<ButtonItem>>()
    val isLoading = MutableLiveData<Boolean>()
    var soundEnabled = false
}

/*
 * Holds the sound-effect list, a loading flag and a sound-on switch for observers to share.
 */
package app.handler

import androidx.lifecycle.MutableLiveData
import model.ButtonItem
import base.BaseViewModel

class SoundEffectViewModel : BaseViewModel() {

    val soundEffects = MutableLiveData<List<ButtonItem>>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField var soundEnabled = false
}

package app.livedata

import androidx.lifecycle.MutableLiveData

/** A state that a screen observes. */
class StateLiveData : MutableLiveData<Any?>()

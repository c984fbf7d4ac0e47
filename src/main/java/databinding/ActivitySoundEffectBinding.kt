package databinding

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The reminder sound screen: the sound switch and the list of sounds. */
class ActivitySoundEffectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val rvAudio: RecyclerView,
    @JvmField val switchSound: SwitchCompat,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

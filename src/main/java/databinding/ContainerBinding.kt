package databinding

import androidx.viewbinding.ViewBinding
import com.cytevex.widget.setting.view.ContainerView

/** A screen that is one settings list. */
class ContainerBinding(@JvmField val containerView: ContainerView) : ViewBinding {
    override fun getRoot(): ContainerView = containerView

    /** The list, under the name the debug ad screen uses. */
    val view: ContainerView
        get() = containerView
}

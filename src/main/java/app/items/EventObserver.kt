package app.items

import com.cytevex.widget.setting.view.ContainerView
import ui.presenter.PresenterOwner

/** A settings screen: its rows stand in [container]; it takes the events named by [tabKeys]. */
interface EventObserver : PresenterOwner {
    val container: ContainerView

    val tabKeys: Array<String>

    fun onEventReceived(event: String, vararg args: Any?)

    override fun getEventKeys(): Array<String> = tabKeys

    override fun onEvent(key: String, vararg args: Any?) = onEventReceived(key, *args)
}

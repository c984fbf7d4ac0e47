package app.callbacks

import app.handler.SettingsPresenter

/** Creates a screen's presenter through [LazyViewProvider] of the same [kind]. */
class PresenterFactory(owner: Any, kind: Int) : () -> SettingsPresenter {
    private val provider = LazyViewProvider(owner, kind)

    override fun invoke(): SettingsPresenter = provider.invoke() as SettingsPresenter
}

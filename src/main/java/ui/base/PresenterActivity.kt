package ui.base

import android.os.Bundle
import util.DensityUtil
import app.analytics.AnalyticsHub
import ui.presenter.Presenter
import ui.presenter.PresenterOwner

/**
 * Activity that registers its presenter while it is alive.
 */
abstract class PresenterActivity : ToolbarActivity(), PresenterOwner {

    /**
     * Presenter bound to this activity, created on first use.
     */
    val lazyPresenter = DensityUtil.lazy { Presenter(this) }

    /**
     * Registration follows super.onCreate, so every setup hook in ToolbarActivity.onCreate runs
     * before the presenter is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the presenter
        AnalyticsHub.analyticsLogger.register(lazyPresenter.value as Presenter<*>)
    }



    /**
     * Unregistration follows super.onDestroy, so the presenter stays registered until the base
     * class has logged onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Unregister the presenter
        AnalyticsHub.analyticsLogger.unregister(lazyPresenter.value as Presenter<*>)
    }
}

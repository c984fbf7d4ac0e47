/*
 * Ties a presenter's registration with AnalyticsHub.analyticsLogger to the fragment's lifetime.
 * The first access in onCreate creates and registers the presenter, and onDestroy unregisters the
 * same instance.
 */
package ui.base

import android.os.Bundle
import util.DensityUtil
import app.analytics.AnalyticsHub
import ui.presenter.Presenter
import ui.presenter.PresenterOwner

abstract class PresenterFragment : ToolbarFragment(), PresenterOwner {

    /**
     * Presenter bound to this fragment, created on first use.
     */
    val lazyPresenter = DensityUtil.lazy { Presenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the presenter
        AnalyticsHub.analyticsLogger.register(lazyPresenter.value as Presenter<*>)
    }

    /**
     * Unregistration follows super.onDestroy, so ToolbarFragment's destroy log is written first.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Unregister the presenter
        AnalyticsHub.analyticsLogger.unregister(lazyPresenter.value as Presenter<*>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

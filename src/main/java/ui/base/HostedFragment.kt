package ui.base

import android.content.Context

/**
 * Fragment base that supports hosting and can interact with its parent Activity.
 *
 * Responsibilities:
 * - Holds a reference to the parent [ActivityHost], set when attached to one
 */
abstract class HostedFragment : MonthViewBase() {

    // Reference to the host activity (parent)
    var activityHost: ActivityHost? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the context does not implement ActivityHost, activityHost keeps its previous value.
        // onDetach resets it.
        if (context is ActivityHost) {
            activityHost = context
        }
    }

    final override fun onDetach() {
        super.onDetach()
        activityHost = null
    }

    /** Sets up the fragment's view pager, once its views and data are ready. */
    open fun setupViewPager() {}

    /** Builds the fragment's rows of settings, once its views are ready. */
    open fun setupItems() {}

    override fun onInitData() {
        super.onInitData()
        setupViewPager()
        setupItems()
    }

    /**
     * Marker interface to identify hosting activities
     */
    interface ActivityHost
}

/** The base that hosted fragments extend: a fragment with a presenter. */
typealias MonthViewBase = PresenterFragment

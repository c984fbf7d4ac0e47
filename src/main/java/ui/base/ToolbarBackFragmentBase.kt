package ui.base

import android.view.View

abstract class ToolbarBackFragmentBase : WhereCondition() {
    final override fun setNavigationIconRes(iconResId: Int) {
        super.setNavigationIconRes(iconResId)
        // Replaces any listener set by super, so navigation clicks call onNavigationClick.
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onNavigationClick()
            }
        })

    }

    /** Navigation clicks close the screen unless a subclass does more. */
    open fun onNavigationClick() {
        onBackPressed()
    }
}

/** The base of screens with a back arrow: an activity with a presenter. */
typealias WhereCondition = PresenterActivity

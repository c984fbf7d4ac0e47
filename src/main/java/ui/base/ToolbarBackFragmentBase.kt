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
}

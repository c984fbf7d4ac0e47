package app.base

import base.BaseActivity
import base.BaseViewModel

/** Screen with a view model whose data is loaded in [loadHabits], after the views are set up. */
abstract class BaseViewModelActivity<VM : BaseViewModel> : BaseActivity<VM>() {

    /** Loads the screen's data. */
    open fun loadHabits() {}

    override fun initData() {
        super.initData()
        loadHabits()
    }

    /** Sets the toolbar's navigation icon. */
    fun setupToolbar(iconResId: Int) = setNavigationIconRes(iconResId)
}

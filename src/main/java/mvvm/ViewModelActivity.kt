package mvvm

import base.BaseActivity
import base.BaseViewModel
import ui.base.ToolbarActivity

/**
 * Screen with a view model of type [VM] whose views are set up in [setupViews] and whose toolbar
 * is set up in [initToolbar].
 */
abstract class ViewModelActivity<VM : BaseViewModel> : BaseActivity<VM>() {

    fun viewModel(): VM = viewModel

    /** Sets up the views; runs once the layout is set. */
    open fun setupViews() {}

    /** Sets up the toolbar; runs after the views. */
    open fun initToolbar() {}

    override fun initView() {
        super.initView()
        setupViews()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        initToolbar()
    }

    /** Shows the toolbar's back arrow, which closes the screen. */
    fun setupToolbarBack() = ToolbarActivity.applyDefaultNavigationIcon(this)
}

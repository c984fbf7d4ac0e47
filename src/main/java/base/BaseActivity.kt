package base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ui.base.PresenterActivity

/**
 * Screen with a view model of type [VM]. After the layout and the view hooks of
 * [ui.base.ToolbarActivity], the toolbar is set up and the view model observed.
 */
abstract class BaseActivity<VM : BaseViewModel> : PresenterActivity() {

    /** The view model class; by default the type argument of the subclass. */
    open fun getViewModelClass(): Class<VM> = viewModelClassOf(javaClass, BaseActivity::class.java)

    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    fun obtainViewModel(): VM = viewModel

    @JvmName("viewModelOf")
    fun getViewModel(): VM = viewModel

    /** Runs once the layout is set and its views are bound. */
    open fun setUpApp() {}

    open fun setupToolbar() {}

    open fun observeViewModel() {
        observe()
    }

    /** The same hook under the name some screens override. */
    open fun observe() {}

    /** Runs last, once the screen is set up. */
    open fun playIntroAnimation() {}

    open fun setFullScreen() {}

    /** Toolbar navigation: closes the screen. */
    open fun onToolbarBack() {
        onBackPressed()
    }

    /** A back press that no fragment handled: the activity's own back behaviour. */
    open fun reset() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpApp()
        setupToolbar()
        observeViewModel()
        playIntroAnimation()
    }

    override fun getEventKeys(): Array<String> = emptyArray()

    override fun onEvent(key: String, vararg args: Any?) = handleEvent(key, *args)

    open fun handleEvent(key: String, vararg args: Any?) {}
}

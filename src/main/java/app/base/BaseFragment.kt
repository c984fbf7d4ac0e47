package app.base

import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import base.viewModelClassOf
import ui.base.HostedFragment

/**
 * Fragment with a view model of type [VM]; once its view exists, the views are set up and the
 * view model observed. It is told when it comes into and goes out of sight.
 */
abstract class BaseFragment<VM : BaseViewModel> : HostedFragment() {

    /** The view model class; by default the type argument of the subclass. */
    open fun getViewModelClass(): Class<VM> = viewModelClassOf(javaClass, BaseFragment::class.java)

    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    /** The view model, under the name the screens' callbacks use. */
    fun getPageList(): VM = viewModel

    /** Layout of the fragment, for subclasses that name it by this property. */
    open val layoutRes: Int get() = 0

    override fun getLayoutId(): Int = layoutRes

    /** The root view of the layout. */
    @get:JvmName("layoutRootView")
    val rootView: View get() = getRootView()

    /** Names of the events this fragment receives (see [onEventReceived]). */
    open val requiredPermissions: Array<String> get() = emptyArray()

    open val eventNames: Array<String> get() = requiredPermissions

    open fun eventNames(): Array<String> = eventNames

    /** Looks up the views of the layout; runs first once the view exists. */
    open fun bindViews() {}

    /** Observes the view model; runs last once the view exists. */
    open fun bindData() {}

    /** Runs each time the fragment comes into sight. */
    open fun onSupportVisible() = onPageShown()

    /** Runs each time the fragment's page comes into sight (from [onSupportVisible]). */
    open fun onPageShown() {}

    open fun onEventReceived(event: String, vararg args: Any?) {}

    open fun initViews() {}

    open fun observeViewModel() {}

    open fun onUserVisibilityChanged(visible: Boolean) {
        if (visible) onSupportVisible()
    }

    override fun onViewBound() {
        bindViews()
        initViews()
        observeViewModel()
        bindData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onUserVisibilityChanged(!hidden)
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) onUserVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onUserVisibilityChanged(false)
    }

    override fun getEventKeys(): Array<String> = eventNames()

    override fun onEvent(key: String, vararg args: Any?) = onEventReceived(key, *args)
}

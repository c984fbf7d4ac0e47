package ui.base

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.crashreport.OrderMerger
import androidx.appcompat.app.BaseContextWrappingDelegate
import app.util.AppUtils
import app.viewbinding.ActivityViewLookup
import app.viewbinding.ToolbarViewFinder
import app.viewbinding.ViewHolderDelegate
import habittracker.todolist.tickit.daily.planner.R

/**
 * Activity that provides Toolbar management and locale wrapping.
 *
 * Responsibilities:
 * - Automatic Toolbar view binding
 * - Wraps context with locale (via AppUtils.wrapWithLocale)
 * - Sets standard navigation icon
 * - Syncs status bar padding to Toolbar
 */
abstract class ToolbarActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {

    /**
     * Last setup hook, called at the end of [onCreate].
     */
    open fun onAfterSetup() {
    }

    /**
     * Initializes UI views after content view is set.
     */
    open fun initViews() {
        initView()
        initialize()
    }

    /** The same hook under another name some screens override. */
    open fun initialize() {}

    /** The same hook under the name some screens override. */
    open fun initView() {}

    /**
     * Loads data after views are initialized.
     */
    open fun initData() {
    }

    /**
     * Attaches click/listener handlers to views.
     */
    open fun bindListeners() {}

    /**
     * Setup hook called after [bindListeners].
     */
    open fun onLateSetup() {}

    /**
     * Click handler for the Toolbar right-side text item.
     */
    open fun onToolbarRightTextClick(view: View) {
    }

    /**
     * The Toolbar view, or null if not found.
     */
    @get:JvmName("getToolbarView")
    val toolbar: Toolbar? by ViewHolderDelegate<Toolbar>(ToolbarViewFinder(ActivityViewLookup))

    /** The Toolbar view, for callers that ask for it as a function. */
    fun getToolbar(): Toolbar? = toolbar

    /**
     * Sets the Toolbar navigation icon by resource ID.
     */
    open fun setNavigationIconRes(iconResId: Int) {
        // The icon is tinted with textColor and auto-mirrored, so it flips in right-to-left
        // layouts.
        val navigationIcon = ContextCompat.getDrawable(this, iconResId)
        navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.textColor),
            PorterDuff.Mode.SRC_IN
        )
        navigationIcon?.setAutoMirrored(true)
        toolbar?.navigationIcon = navigationIcon

        // Navigation clicks go to onBackPressed. ToolbarBackFragmentBase replaces this listener
        // for its subclasses.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Applies the transparent/light status bar and the default navigation icon.
     */
    /** Same as [applyLightStatusBar], under the names some screens call. */
    fun setupStatusBar() = applyLightStatusBar()

    fun onBindingReady() = applyLightStatusBar()

    fun applyLightStatusBar() {
        // The string is parsed with toBoolean, so only "true", in any case, turns on light mode.
        var statusBarLightMode = getString(R.string.enable_status_bar_light_mode) // true if light
        AppUtils.setTransparentStatusBar(this, statusBarLightMode.toBoolean())
        setNavigationIconRes(R.drawable.ic_back)
        toolbar?.let { toolbar ->
            AppUtils.applyToolbarStatusBarPadding(toolbar)
        }
    }

    /**
     * Standard Toolbar title setter.
     */
    fun setToolbarTitle(resId: Int) {
        toolbar?.setTitle(resId)
    }

    /**
     * Returning true marks every menu click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }

    abstract fun getLayoutId(): Int

    /**
     * Final, so subclasses cannot skip the locale wrapping. It runs before onCreate, so all
     * resources loaded later use the wrapped context.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.wrapWithLocale(newBase))
    }

    // Wrapper around the default delegate, created on first use
    private var compatDelegate: BaseContextWrappingDelegate? = null

    /**
     * The wrapper is built on the first call, and the same instance is returned on every later
     * call.
     */
    final override fun getDelegate(): AppCompatDelegate {
        compatDelegate = compatDelegate ?: BaseContextWrappingDelegate(super.getDelegate())
        return compatDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OrderMerger.instance().log(this::class.java.simpleName + " onCreate")

        // The layout is set before the hooks, so views can be found in initViews. The hooks always
        // run in the order initViews, initData, bindListeners, onLateSetup, onAfterSetup.
        setContentView(getLayoutId())
        initViews()
        initData()
        bindListeners()
        onLateSetup()
        onAfterSetup()
    }


    /**
     * onStart and onPause are final, so subclasses cannot hook these two callbacks.
     */
    final override fun onStart() {
        super.onStart()
        OrderMerger.instance().log(this::class.java.simpleName + " onStart")
    }

    override fun onResume() {
        super.onResume()
        OrderMerger.instance().log(this::class.java.simpleName + " onResume")
    }

    final override fun onPause() {
        super.onPause()
        OrderMerger.instance().log(this::class.java.simpleName + " onPause")
    }

    override fun onStop() {
        super.onStop()
        OrderMerger.instance().log(this::class.java.simpleName + " onStop")
    }


    override fun onDestroy() {
        super.onDestroy()
        OrderMerger.instance().log(this::class.java.simpleName + " onDestroy")
    }


    companion object {
        @JvmStatic
        fun applyDefaultNavigationIcon(activity: ToolbarActivity) {
            // Same as calling setNavigationIconRes with the back icon.
            activity.setNavigationIconRes(R.drawable.ic_back)
        }
    }
}

package ui.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crashreport.OrderMerger
import app.util.AppUtils
import app.viewbinding.FragmentViewLookup
import app.viewbinding.ToolbarViewFinder
import app.viewbinding.ViewHolderDelegate

/**
 * Base fragment class that sets up a [androidx.appcompat.widget.Toolbar] and defines
 * lifecycle methods with consistent logging.
 *
 * Subclasses must:
 * - Provide a layout ID for inflation ([getLayout])
 * - Override lifecycle methods if needed
 *
 * Features:
 * - Automatic Toolbar binding via `toolbar`
 * - Built-in debug logging for fragment lifecycle events
 * - Hook methods for initialization logic (`onInitData`, `onInitListeners`, etc.)
 */
abstract class ToolbarFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /** Provides the layout resource ID for the fragment UI. */
    abstract fun getLayoutId(): Int

    /** The layout resource ID under its other name. */
    open fun getLayout(): Int = getLayoutId()

    /**
     * Called after the layout view has been created (but before view data is initialized).
     * Override to set up view references or view models.
     */
    open fun onViewReady() {}

    /** Called right after [onViewReady], under the name most fragments override. */
    open fun onViewCreated() {}

    /**
     * Called right after [onViewReady] when the view has been created.
     */
    open fun onViewBound() {}

    /**
     * Injects data into views. Override to load list data, bind adapters, etc.
     */
    open fun onInitData() {}

    /**
     * Attaches listeners to views (e.g., click handlers).
     */
    open fun onInitListeners() {}

    /**
     * Set in onCreateView. getRootView throws UninitializedPropertyAccessException if it is called
     * before that.
     */
    private lateinit var rootView: View
    /**
     * Set only in the onAttach(Activity) overload. getHostActivity throws
     * UninitializedPropertyAccessException if it is called before that runs.
     */
    private lateinit var mActivity: Activity
    /** Toolbar from the fragment layout, or null if not found */
    val toolbar: Toolbar? by ViewHolderDelegate<Toolbar>(ToolbarViewFinder(FragmentViewLookup))

    /**
     * Internal toolbar setup. Override if more Toolbar configuration is needed.
     */
    open fun initToolbar() {
        // Does nothing when the layout has no toolbar.
        toolbar?.let {
            // สำหรับ Fragment ใช้ AppUtils.applyToolbarStatusBarPadding เท่านั้นพอ
            AppUtils.applyToolbarStatusBarPadding(it)
        }
    }

    /**
     * Returns the attached host Activity.
     * Use this to access parent Activity properties/behaviors.
     */
    fun getHostActivity(): Activity = mActivity

    /** [getHostActivity] as a property, the form Kotlin callers use. */
    @get:JvmName("hostActivityProperty")
    val hostActivity: Activity get() = mActivity

    /**
     * Returns the root view of the Fragment's layout.
     * Useful for shared layout logic or accessing root-level controls.
     */
    fun getRootView(): View = rootView

    /**
     * Called when the Fragment is first attached to its Activity.
     * Stores a reference to the hosting Activity.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = context
    }

    /**
     * Called during Fragment creation (before view inflation).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OrderMerger.instance().log(this::class.java.simpleName + " onCreate")
    }

    /**
     * Inflates the layout for this fragment using [getLayout] and returns the view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        OrderMerger.instance().log(this::class.java.simpleName + " onCreateView")
        // attachToRoot is false because the fragment manager adds the view itself. Passing
        // container still lets its layout params apply.
        val view = inflater.inflate(getLayout(), container, false)
        rootView = view
        return view
    }

    /**
     * Called after the Fragment's view is created. Initializes view-related logic.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Final, so subclasses get only these two hooks, always in this order.
        onViewReady()
        onViewCreated()
        onViewBound()
    }

    /**
     * Called when the host Activity has been created and restored state is available.
     * Sets up toolbar and data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so the view and toolbar exist. The order is always
        // initToolbar, onInitData, onInitListeners.
        super.onActivityCreated(savedInstanceState)
        OrderMerger.instance().log(this::class.java.simpleName + " onActivityCreated")
        initToolbar()
        onInitData()
        onInitListeners()
    }

    /**
     * Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        OrderMerger.instance().log(this::class.java.simpleName + " onDestroy")
    }

    /**
     * Called right before the Fragment becomes visible. Use this for resume logic.
     */
    override fun onResume() {
        super.onResume()
        OrderMerger.instance().log(this::class.java.simpleName + " onResume")
    }

    /**
     * Called when the Fragment is no longer resumed. Use for pause logic.
     */
    override fun onPause() {
        super.onPause()
        OrderMerger.instance().log(this::class.java.simpleName + " onPause")
    }

    /**
     * Called when the Fragment is no longer started.
     */
    final override fun onStop() {
        // Final, so subclasses cannot hook onStop.
        super.onStop()
        OrderMerger.instance().log(this::class.java.simpleName + " onStop")
    }

    /**
     * Optional overridable menu click logic.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returning true marks every menu click as handled.
        return true
    }
}

/*
 * Wraps another AppCompat delegate: only attachBaseContext2 changes anything, by passing a wrapped
 * context to base; every other member forwards its arguments to base and returns base's result, so
 * this class keeps no state.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import app.util.AppUtils

/**
 * AppCompat delegate that hands everything to [base] and gives the activity's base context the
 * app's language, so that AppCompat's own configuration handling keeps it.
 */
class BaseContextWrappingDelegate(private val base: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * The wrapping comes before base sees the context, so base's own adjustments are made on top
     * of the wrapped configuration, and the activity gets whatever base returns.
     */
    override fun attachBaseContext2(context: Context): Context =
        base.attachBaseContext2(AppUtils.wrapWithLocale(context))

    /**
     * Action bar, menu and content-view calls act wherever base acts; none is altered here.
     */
    override fun getSupportActionBar(): ActionBar? = base.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = base.setSupportActionBar(toolbar)
    override fun getMenuInflater(): MenuInflater = base.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = base.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = base.onPostCreate(savedInstanceState)
    /**
     * Passed through unchanged; nothing here re-applies the wrapping when the configuration
     * changes, so base alone handles it.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) = base.onConfigurationChanged(newConfig)
    override fun onStart() = base.onStart()
    override fun onStop() = base.onStop()
    override fun onPostResume() = base.onPostResume()
    override fun setTheme(themeResId: Int) = base.setTheme(themeResId)
    /**
     * The view type T is not checked here; a wrong T fails at the caller's cast.
     */
    override fun <T : View?> findViewById(id: Int): T? = base.findViewById(id)
    override fun setContentView(v: View?) = base.setContentView(v)
    override fun setContentView(resId: Int) = base.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.addContentView(v, lp)
    override fun setTitle(title: CharSequence?) = base.setTitle(title)
    override fun invalidateOptionsMenu() = base.invalidateOptionsMenu()
    override fun onDestroy() = base.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = base.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int): Boolean = base.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int): Boolean = base.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = base.startSupportActionMode(callback)
    override fun installViewFactory() = base.installViewFactory()
    /**
     * View creation for inflated layouts is left to base, together with installViewFactory above.
     */
    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
        base.createView(parent, name, context, attrs)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = base.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled(): Boolean = base.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle?) = base.onSaveInstanceState(outState)
    /**
     * Night-mode handling is forwarded too; the result is base's answer of whether anything was
     * applied.
     */
    override fun applyDayNight(): Boolean = base.applyDayNight()
    override fun setLocalNightMode(mode: Int) = base.setLocalNightMode(mode)
    override fun getLocalNightMode(): Int = base.localNightMode
}

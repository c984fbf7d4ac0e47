/*
 * Preference file whose flag, stored under info_is_new_user and true by default, says whether
 * onboarding shows.
 */
package app.prefs

import android.content.SharedPreferences
import de.BaseSp

/** Settings shared by the whole app: new-user state and onboarding. */
object SharedStorage : BaseSp() {

    override fun prefFileName(): String = "shared_storage"

    val appPreferences: SharedPreferences
        get() = prefs

    /**
     * These JVM names stop the property's accessors from clashing with the same-signature methods
     * below.
     */
    @get:JvmName("isShowOnboarding")
    @set:JvmName("putShowOnboarding")
    var showOnboarding by booleanPref(true, "info_is_new_user")

    fun getShowOnboarding(): Boolean = showOnboarding

    fun setShowOnboarding(show: Boolean) {
        showOnboarding = show
    }
}

/*
 * Keeps process-wide values in one object: an application context, a feedback email and an app
 * tag, each written by its setter and read back by its getter.
 */
package app.core

import android.content.Context

/** The application context that settings and helpers use, and the app's feedback identity. */
object SPMinionObserver {

    /**
     * getAppContext throws UninitializedPropertyAccessException until setAppContext has run.
     */
    private lateinit var appContext: Context

    private var feedbackEmail = ""
    private var appTag = ""

    @JvmStatic
    fun getAppContext(): Context = appContext

    @JvmStatic
    fun setAppContext(context: Context) {
        appContext = context
    }

    @JvmStatic
    fun getFeedbackEmail(): String = feedbackEmail

    @JvmStatic
    fun setFeedbackEmail(email: String) {
        feedbackEmail = email
    }

    @JvmStatic
    fun getAppTag(): String = appTag

    @JvmStatic
    fun setAppTag(tag: String) {
        appTag = tag
    }
}

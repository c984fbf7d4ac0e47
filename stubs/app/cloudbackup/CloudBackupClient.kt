// Stand-in for the web-login backup service, which no registry serves and this machine can't reach:
// no request gets an answer, so no web-login user is found and nothing is downloaded.
package app.cloudbackup

import android.content.Context
import org.json.JSONObject

object CloudBackupClient {

    /** A web-login user: the account id and its e-mail. */
    class UserAccount(val id: String, val email: String) {
        override fun toString(): String = "$id, $email"
    }

    /** The backup file's generation; code -1 when it couldn't be looked up. */
    class FileInfo(val generation: String, val code: Int) {
        override fun toString(): String = "$generation, $code"
    }

    /** The user-info endpoint; there is none. */
    val getInfoUrl: Lazy<Any> = lazy { "" }

    /** Posts body to url; returns the response text, empty as no service answers. */
    @JvmStatic
    fun postForm(context: Context, url: String, body: JSONObject): String = ""

    @JvmStatic
    fun fetchFileInfo(context: Context, retries: Int): FileInfo = FileInfo("", -1)

    /** Downloads the user's backup to path; false, as no service answers. */
    @JvmStatic
    fun downloadFile(context: Context, path: String, retries: Int): Boolean = false
}

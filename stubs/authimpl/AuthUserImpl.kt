// Stand-in for Firebase Authentication's internal user implementation, not served by any registry.
package authimpl

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo

class AuthUserImpl(@JvmField val info: Info, private val providers: List<UserInfo?>) : FirebaseUser() {

    /** The account data of the signed-in user itself. */
    class Info(@JvmField val uid: String, @JvmField val displayName: String?, @JvmField val identifier: String?)

    override fun userId(): String = info.uid

    override fun getDisplayName(): String? = info.displayName

    override fun providerData(): List<UserInfo?> = providers
}

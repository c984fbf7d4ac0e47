// Stand-in for the web-login backup service's payload encoding, not served by any registry: the
// stand-in service sends plain text, so payloads pass through unchanged.
package app.tools

import android.content.Context

object PayloadCipher {
    @JvmStatic
    fun decrypt(context: Context, payload: String): String = payload
}

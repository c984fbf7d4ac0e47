// Stand-in for the consent SDK's error (see UserMessagingPlatform), not served by any registry.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)

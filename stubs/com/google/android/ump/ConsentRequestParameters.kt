// Stand-in for the consent SDK's request options (see UserMessagingPlatform), not served by any
// registry.
package com.google.android.ump

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {

    class Builder {
        private var underAge = false

        fun setTagForUnderAgeOfConsent(value: Boolean) = apply { underAge = value }

        fun build() = ConsentRequestParameters(underAge)
    }
}

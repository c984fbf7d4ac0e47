// Stand-in for Firebase Cloud Storage, not served by any registry: holds the retry settings
// that the app sets; no server is reached.
package com.google.firebase.storage

class FirebaseStorage private constructor() {

    private var uploadRetryMillis = 600_000L
    private var downloadRetryMillis = 600_000L

    fun getMaxUploadRetryTimeMillis(): Long = uploadRetryMillis

    fun setMaxUploadRetryTimeMillis(millis: Long) {
        uploadRetryMillis = millis
    }

    fun getMaxDownloadRetryTimeMillis(): Long = downloadRetryMillis

    fun setMaxDownloadRetryTimeMillis(millis: Long) {
        downloadRetryMillis = millis
    }

    /** The root of the bucket. */
    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val INSTANCE by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = INSTANCE
    }
}

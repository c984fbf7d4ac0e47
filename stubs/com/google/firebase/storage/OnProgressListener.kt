// Stand-in for Firebase Cloud Storage's progress callback, not served by any registry.
package com.google.firebase.storage

fun interface OnProgressListener<in T> {
    fun onProgress(snapshot: T)
}

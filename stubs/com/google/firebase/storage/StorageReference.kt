// Stand-in for Firebase Cloud Storage, not served by any registry: no bucket is reached, so every
// operation fails through its task with a StorageException.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StorageReference internal constructor(val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString.trim('/') else path + "/" + pathString.trim('/'))

    val metadata: Task<StorageMetadata>
        get() = Tasks.forException(unavailable())

    fun getFile(destination: Uri): FileDownloadTask = FileDownloadTask(unavailable())

    fun putFile(source: Uri): UploadTask = UploadTask(unavailable())

    fun delete(): Task<Void> = Tasks.forException(unavailable())

    private fun unavailable() =
        StorageException(StorageException.ERROR_NOT_AUTHENTICATED, "No storage service for /$path")
}

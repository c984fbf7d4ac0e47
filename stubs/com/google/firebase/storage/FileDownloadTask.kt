// Stand-in for Firebase Cloud Storage's download to a file, not served by any registry.
package com.google.firebase.storage

class FileDownloadTask internal constructor(error: Exception) : StorageTask<FileDownloadTask.TaskSnapshot>(error) {

    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long)
}

// Stand-in for Firebase Cloud Storage's upload of a file, not served by any registry.
package com.google.firebase.storage

class UploadTask internal constructor(error: Exception) : StorageTask<UploadTask.TaskSnapshot>(error) {

    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long, val metadata: StorageMetadata?)
}

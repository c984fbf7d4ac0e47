/*
 * Syncs a user-data archive with Firebase Storage in one run. It reads the remote generation, gets
 * remote data either from a local cache or by downloading and unzipping the archive, lets a
 * subclass merge that data, and uploads a new archive when the merge asks for one. Each Firebase
 * or unzip step is wrapped in suspendCoroutine and finished by a listener class that resumes with
 * a value, an exception or a SyncResult. Error paths save a failure status and return a failed
 * SyncResult; a version conflict returns one without saving status.
 */
package androidx.core.backup.sync

import android.net.Uri
import app.session.IapManager
import app.sync.BaseSyncUserDataWorker
import app.sync.SyncConflictException
import app.sync.SyncException
import app.sync.SyncResult
import app.zip.ZipUtils
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginPrefs
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class ZipSyncUserDataWorker : BaseSyncUserDataWorker() {
    private var curFileDownloadTask: FileDownloadTask? = null
    private var curFileUploadTask: UploadTask? = null

    override suspend fun doWork(isLogin: Boolean): SyncResult {
        return syncData(isLogin)
    }

    /**
     * Merge user data after sync, return merge result.
     * Returns:
     *   0: no user data need upload
     *   1: user data need upload
     *   -1: merge failed
     */
    @Throws(IOException::class)
    open fun mergeUserData(): Int {
        // The default reports nothing to upload, so the base worker never pushes; subclasses
        // override this to do the real merge.
        return 0
    }

    // progress reporting does nothing in this worker
    suspend fun setWorkProgress(progress: Int) {
    }

    /**
     * Downloads the archive into the remote-data zip file. It resumes with an empty string once
     * the unzip succeeds, or when DownloadFailureListener treats the failure as absent data; setup
     * errors resume with a SyncException instead.
     */
    private suspend fun getFirebaseBackup(remoteGeneration: String): String =
        suspendCoroutine { continuation ->
            try {
                val zipRefPath = IapManager.getUserDataZipPath()
                val zipRef = FirebaseStorage.getInstance().reference.child(zipRefPath)

                val dataZip = IapManager.getRemoteDataZip(context)
                val fileUri = Uri.fromFile(dataZip)
                val task = zipRef.getFile(fileUri)
                curFileDownloadTask = task
                task.addOnProgressListener(ProgressCallbackAdapter { s ->
                    val snapshot = s as FileDownloadTask.TaskSnapshot
                    // The fraction of bytes received is scaled into the 10–60 band; for example, 3
                    // of 4 MB gives 10 + 0.75 × 50 = 47.5, which toInt truncates to 47.
                    val progress = snapshot.bytesTransferred / (snapshot.totalByteCount * 1.0F)
                    // setWorkProgress suspends, so the listener launches it in its own coroutine.
                    GlobalScope.launch { setWorkProgress((10 + progress * 50).toInt()) }
                })
                // The continuation is not resumed here; the unzip callbacks resume it after
                // DownloadStartHandler stores the generation.
                task.addOnSuccessListener(SuccessCallbackAdapter(DownloadStartHandler(remoteGeneration, dataZip, this, continuation)))
                task.addOnFailureListener(DownloadFailureListener(continuation))
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(SyncException("getFirebaseBackup error"))
            }
        }

    /**
     * Resumes with the archive's generation, or with an empty string when the metadata request
     * fails or returns no generation.
     */
    private suspend fun getFirebaseGeneration(): String = suspendCoroutine { continuation ->
        val zipRefPath = IapManager.getUserDataZipPath()
        FirebaseStorage.getInstance().reference.child(zipRefPath).metadata.addOnCompleteListener(GenerationCompleteListener(continuation))
    }

    private suspend fun getRemoteDataFromLocalCache(): String = suspendCoroutine { continuation ->
        try {
            val remoteDataList = IapManager.getUserDataDownloadDir(context).listFiles()
            // Only a missing or empty download directory is refilled from the cached zip; existing
            // files are reused as they are.
            if (remoteDataList == null || remoteDataList.size == 0) {
                ZipUtils.unzip(
                    IapManager.getRemoteDataZip(context),
                    IapManager.getUserDataDownloadDir(context).absolutePath,
                    UnzipSuccessCallback(continuation),
                    UnzipErrorCallback(continuation)
                )
            } else {
                continuation.resume("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
        }
    }

    /**
     * Zips the merged data directory, uploads it over the remote archive and resumes with a
     * SyncResult, reporting failures as a failed result rather than an exception.
     */
    private suspend fun pushBackupToFirebase(): SyncResult = suspendCoroutine { continuation ->
        try {
            val mergedDataDir = IapManager.getUserDirectory(context, "merged_data_files")
            val mergedDataZip = IapManager.getUserFile(context, "merged_data.zip")
            var zipFailed = false
            ZipUtils.zip(mergedDataDir, mergedDataZip) { zipFailed = true; ZipErrorHandler(continuation).invoke(it) }
            // The zip error callback has already resumed the continuation, and a second resume
            // would throw, so stop here.
            if (zipFailed) return@suspendCoroutine

            val zipRefPath = IapManager.getUserDataZipPath()
            val zipRef = FirebaseStorage.getInstance().reference.child(zipRefPath)

            val uploadZip = IapManager.getUserFile(context, "merged_data.zip")
            val fileUri = Uri.fromFile(uploadZip)
            val task = zipRef.putFile(fileUri)
            curFileUploadTask = task
            task.addOnProgressListener(ProgressCallbackAdapter { s ->
                val snapshot = s as UploadTask.TaskSnapshot
                val progress = snapshot.bytesTransferred / (snapshot.totalByteCount * 1.0F)
                // For example, half uploaded gives 65 + 0.5 × 35 = 82.5, which is reported as 82.
                GlobalScope.launch { setWorkProgress((65 + progress * 35).toInt()) }
            })

            task.addOnSuccessListener(SuccessCallbackAdapter { s ->
                val snapshot = s as UploadTask.TaskSnapshot
                GlobalScope.launch { setWorkProgress(100) }

                try {
                    // The uploaded zip becomes the new local copy, and deleting the unpacked cache
                    // makes the next cache read unzip it again.
                    uploadZip.copyTo(IapManager.getRemoteDataZip(context), true)
                    // update local cache
                    IapManager.getUserDataDownloadDir(context).deleteRecursively()
                    // update generation
                    LoginPrefs.setSyncRemoteGeneration(snapshot.metadata?.generation ?: "")
                } catch (e: Exception) {
                    // Cache-update errors are only logged; the upload still counts as a success
                    // below.
                    e.printStackTrace()
                }

                // update last sync status
                val syncStatus = SyncStatus(2)
                LoginPrefs.saveSyncStatus(syncStatus)
                LoginPrefs.setLastSyncCompletedTime(syncStatus.time)

                continuation.resume(SyncResult(1))
            })

            task.addOnFailureListener(UploadFailureListener(continuation))
        } catch (e: Exception) {
            e.printStackTrace()

            // update last sync status
            LoginPrefs.saveSyncStatus(SyncStatus(3))
            continuation.resume(SyncResult(2, e.message))
        }
    }

    open suspend fun syncData(isLogin: Boolean): SyncResult {
        val remoteGeneration = getFirebaseGeneration()
        setWorkProgress(10)

        try {
            // If the generation matches the stored one, the local cache is used. Otherwise, a
            // missing generation or a login sync downloads the archive, and anything else is a
            // conflict. For example, remote "7", stored "5" and isLogin false raise
            // SyncConflictException. An empty generation never takes the first branch.
            if (remoteGeneration.isNotEmpty() && (LoginPrefs.getPrefs().getString("sync_remote_generation", "") ?: "") == remoteGeneration) {
                // remote data not change
                getRemoteDataFromLocalCache()
            } else if (remoteGeneration.isEmpty() || isLogin) {
                // remote data may change, need to sync from Firebase
                getFirebaseBackup(remoteGeneration)
            } else {
                // data version conflict
                throw SyncConflictException("data version conflict")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A conflict returns a failed result but leaves the saved status as it was.
            if (e !is SyncConflictException) {
                LoginPrefs.saveSyncStatus(SyncStatus(3))
            }
            // Exceptions resumed by the download or unzip callbacks surface here, so their
            // messages become the result message.
            return SyncResult(2, e.message)
        }

        setWorkProgress(60)

        // The merge runs on the IO dispatcher, and any exception becomes -1, so it is reported
        // like a failed merge.
        val mergeResult = withContext(Dispatchers.IO) {
            try {
                mergeUserData()
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
        if (mergeResult == -1) {
            LoginPrefs.saveSyncStatus(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        setWorkProgress(65)

        // Any value other than 0 and -1 triggers the upload, whose result becomes the sync result.
        if (mergeResult != 0) {
            return pushBackupToFirebase()
        }

        setWorkProgress(100)
        // update last sync status
        val syncStatus = SyncStatus(2)
        LoginPrefs.saveSyncStatus(syncStatus)
        LoginPrefs.setLastSyncCompletedTime(syncStatus.time)

        return SyncResult(1)
    }
}

/*
 * Synchronizes a user-data backup with a remote storage path in one suspended pass. syncData first
 * reads the remote generation and compares it with the generation stored in LoginPrefs. Based on
 * that, it reads the cached remote_backup.json, downloads a fresh copy, or stops with a conflict.
 * The text then goes to mergeUserData, and the result is either uploaded or accepted as it is.
 * Each callback-based step is bridged with suspendCoroutine, and each outcome is saved as
 * SyncStatus 2 or 3 in LoginPrefs and returned as SyncResult 1 or 2.
 */
package androidx.core.backup.sync

import android.net.Uri
import com.google.android.gms.common.internal.p_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.b_2
import com.google.firebase.storage.c_2
import com.google.firebase.storage.g_2
import com.google.firebase.storage.h
import com.google.firebase.storage.i_2
import com.google.firebase.storage.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import login.LoginPrefs
import app.session.IapManager
import app.sync.BaseSyncUserDataWorker
import sync.SyncConflictException
import app.sync.SyncException
import app.sync.SyncResult

/**
 * The class is open so subclasses can override syncData and mergeUserData. The base mergeUserData
 * returns its input, so without an override the merged and remote text are always equal and
 * nothing is uploaded.
 */
open class FileSyncUserDataWorker : BaseSyncUserDataWorker() {

    private var curFileDownloadTask: b_2? = null
    private var curFileUploadTask: u_2? = null

    override suspend fun doWork(hasUserConfirm: Boolean): SyncResult {
        return syncData(hasUserConfirm)
    }

    open suspend fun syncData(hasUserConfirm: Boolean): SyncResult {

        // This is fetched first because it picks the branch below. An empty string means either no
        // remote generation or a failed lookup, since getFirebaseGeneration resumes with "" in
        // both cases.
        val remoteGeneration = getFirebaseGeneration()

        setWorkProgress(10)
        // 获取远程备份数据
        val remoteData = try {
            // Example: remote "7" with stored "7" reads the cached file. Remote "8" with stored
            // "7" throws a conflict unless hasUserConfirm is true, in which case it downloads.
            // Remote "" always downloads.
            if (remoteGeneration.isNotEmpty() &&
                (LoginPrefs.prefs().getString("sync_remote_generation", "")
                    ?: "") == remoteGeneration
            ) {
                // 如果远程版本与本地一致，从缓存读取
                getRemoteDataFromLocalCache()
            } else {
                // 检查同步逻辑
                if (remoteGeneration.isEmpty() || hasUserConfirm) {
                    // 真正远程备份数据为空，或者用户选择了覆盖
                    getFirebaseBackup(remoteGeneration)
                } else {
                    // 远程备份数据不为空，并且远程备份版本跟本地版本不一致
                    throw SyncConflictException("data version conflict")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A conflict leaves the saved status untouched, so the caller can ask the user and
            // rerun with hasUserConfirm. Every other error records status 3. Both cases return
            // code 2 with the exception message.
            if (e !is SyncConflictException) {
                // 3: 同步失败
                LoginPrefs.saveSyncStatus(SyncStatus(3))
            }
            return SyncResult(2, e.message)
        }

        setWorkProgress(60)

        // 把远程数据跟本地数据进行合并
        val mergedData = withContext(Dispatchers.IO) {
            try {
                mergeUserData(remoteData)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        if (mergedData == null) {
            LoginPrefs.saveSyncStatus(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        setWorkProgress(65)

        // Empty merged text counts as success without an upload. For example, remote "" passed
        // through the base merge stays "", so an empty file is never written remotely.
        if (mergedData.isEmpty()) {
            // 2: 同步成功
            return SyncStatus(2).apply {
                LoginPrefs.saveSyncStatus(this)
                LoginPrefs.setLastSyncCompletedTime(this.time)
            }.run {
                SyncResult(1)
            }
        }

        // String equality decides the upload, so only text changed by mergeUserData is pushed, and
        // pushBackupToFirebase then saves the status itself.
        return if (mergedData != remoteData) {
            // 如果合并后的数据与远程数据不一致，上传合并后的数据
            pushBackupToFirebase(mergedData)
        } else {
            setWorkProgress(100)
            SyncStatus(2).apply {
                LoginPrefs.saveSyncStatus(this)
                LoginPrefs.setLastSyncCompletedTime(this.time)
            }.run {
                SyncResult(1)
            }
        }
    }


    /**
     * 获取远程provide备份的 generation（版本号）
     */
    private suspend fun getFirebaseGeneration(): String {
        // The completion listener always resumes, with an empty string on failure or when the
        // result is not an i_2, so this call never throws.
        return suspendCoroutine { cont ->
            c_2.a().c().a(IapManager.getRemoteBackupPath())
                .d().addOnCompleteListener { task ->
                    var generation = ""
                    if (task.isSuccessful) {
                        generation =
                            (task.result as? i_2)?.a ?: ""
                    }
                    cont.resume(generation)
                }
        }
    }

    private suspend fun getFirebaseBackup(remoteGeneration: String): String {
        return suspendCoroutine { cont ->
            try {
                val gsReference =
                    c_2.a().c().a(IapManager.getRemoteBackupPath())
                val localFile = IapManager.getUserFile(context, "remote_backup.json")
                val downloadTask = b_2(gsReference, Uri.fromFile(localFile))
                if (downloadTask.i(2)) {
                    downloadTask.l()
                }

                curFileDownloadTask = downloadTask

                downloadTask.f.a(
                    null, null,
                    g_2 {
                        val bytesTransferred = it.c
                        val totalByteCount = downloadTask.p
                        // This is the fraction of bytes received, e.g. 512 of 2048 gives 0.25. A
                        // total of zero or less reports 0 instead of dividing.
                        val progress = if (totalByteCount > 0) {
                            bytesTransferred / (totalByteCount * 1.0F)
                        } else {
                            0f
                        }

                        // onGetBackupProgress is launched from the callback in GlobalScope and is
                        // not awaited.
                        GlobalScope.launch {
                            listener.onGetBackupProgress(progress, 1.0f)
                        }
                    }
                )

                downloadTask.b.a(
                    null, null,
                    OnSuccessListener {
                        val data = localFile.readText()
                        // The generation is stored only after the file is read, so the cache
                        // branch in syncData later finds a file that matches the stored
                        // generation.
                        LoginPrefs.setSyncRemoteGeneration(remoteGeneration)
                        cont.resume(data)
                    }
                )

                downloadTask.c.a(
                    null, null, OnFailureListener { exception ->
                        // 远程没有备份文件时返回空数据
                        if (exception is h && exception.a == -13010) {
                            // Resuming with "" makes syncData treat this like an empty backup,
                            // which with the base merge ends as success without an upload.
                            cont.resume("")
                        } else {
                            cont.resumeWithException(SyncException("getFirebaseBackup error"))
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resumeWithException(SyncException("getFirebaseBackup error"))
            }
        }
    }

    private suspend fun getRemoteDataFromLocalCache(): String {
        return suspendCoroutine { cont ->
            try {
                val localFile = IapManager.getUserFile(context, "remote_backup.json")
                // A missing or unreadable cache file becomes a SyncException, which syncData
                // catches and records as status 3.
                cont.resume(localFile.readText())
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
            }
        }
    }

    /**
     * Every path resumes normally with a SyncResult rather than throwing, because syncData returns
     * this value directly outside its try block.
     */
    private suspend fun pushBackupToFirebase(mergeData: String): SyncResult {
        return suspendCoroutine { cont ->
            try {
                val localFile = IapManager.getUserFile(context, "merged_backup.json")
                // The merged text is staged in merged_backup.json so that a file Uri can be built
                // from it for the upload.
                localFile.writeText(mergeData)
                val remoteBackUpPath =
                    c_2.a().c().a(IapManager.getRemoteBackupPath())
                val uri = Uri.fromFile(localFile)
                p_2.a("uri cannot be null", uri != null)
                val fileUploadTask = u_2(remoteBackUpPath, uri)

                if (fileUploadTask.i(2)) {
                    fileUploadTask.n()
                }
                curFileUploadTask = fileUploadTask

                fileUploadTask.f.a(
                    null, null,
                    g_2 {
                        val bytesTransferred = it.c
                        val totalByteCount = fileUploadTask.n
                        // This is the same ratio as the download progress, e.g. 1024 of 4096 gives
                        // 0.25.
                        val progress = bytesTransferred / (totalByteCount * 1.0F)
                        GlobalScope.launch {
                            listener.onPushBackupProgress(progress, 1.0f)
                        }
                    }
                )

                fileUploadTask.b.a(null, null,
                    OnSuccessListener<u_2.b_2> { snapshot ->
                        GlobalScope.launch {
                            listener.onPushBackupCompleted()
                        }
                        // 更新 remote_backup.json
                        try {
                            val remoteLocalFile =
                                IapManager.getUserFile(context, "remote_backup.json")
                            // Copying the uploaded file over remote_backup.json and storing the
                            // new generation lets the next sync take the cache branch instead of
                            // downloading. Errors here are only printed, so the upload still
                            // counts as success.
                            localFile.copyTo(remoteLocalFile, true)

                            val remoteGeneration = snapshot.d?.a ?: ""
                            LoginPrefs.setSyncRemoteGeneration(remoteGeneration)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        SyncStatus(2).apply {
                            LoginPrefs.saveSyncStatus(this)
                            LoginPrefs.setLastSyncCompletedTime(this.time)
                        }.run {
                            cont.resume(SyncResult(1))
                        }
                    }
                )
                fileUploadTask.c.a(
                    null, null,
                    OnFailureListener {
                        // An upload failure records status 3 and returns code 2 with the failure
                        // message.
                        LoginPrefs.saveSyncStatus(SyncStatus(3))
                        cont.resume(SyncResult(2, it.message))
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LoginPrefs.saveSyncStatus(SyncStatus(3))
                cont.resume(SyncResult(2, e.message))
            }
        }
    }

    suspend fun setWorkProgress(progress: Int) {
    }

    open fun mergeUserData(remoteData: String): String {
        return remoteData
    }
}

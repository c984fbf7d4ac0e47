/*
 * Runs a one-off check after web login: it finds the remote user account, downloads the backup
 * archive, unzips it and merges it into local data. All state sits in this singleton and is shared
 * between calls. launch shows a progress dialog and then starts a coroutine on the screen's
 * lifecycle scope. The coroutine resolves the user on the IO dispatcher, swaps the progress dialog
 * for a restore dialog, does the download and merge on IO, and maps the result code to a success,
 * no-data or network-failure dialog.
 */
package app.cloudbackup

import habittracker.todolist.tickit.daily.planner.R
import android.app.ProgressDialog
import androidx.core.backup.sync.SyncStatus
import app.backup.BackupConfig
import app.backup.BackupDataMerger
import Aa.CrashReporter
import app.session.IapManager
import app.sync.SyncException
import app.sync.SyncResult
import app.sync.ThrowingFunction
import app.sync.UnitSupplier
import app.tools.PayloadCipher
import app.zip.ZipUtils
import app.ui.dialog.AccountFailedDialog
import app.ui.dialog.NetworkFailedDialog
import app.ui.dialog.RestoreDataDialog
import app.ui.dialog.RestoreSuccessDialog
import app.util.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginPrefs
import org.json.JSONObject
import ui.base.ToolbarBackFragmentBase

/**
 * 封装 Facebook Web 登录后“检查/同步备份数据”的全链路逻辑：
 * - 取 Firebase 用户信息
 * - 弹出进度框
 * - 下载远端数据 + 合并到本地
 * - 失败/空数据弹对应 Dialog
 */
object FacebookWebSyncLauncher {
    /**
     * Shared across calls, so each place that closes it first checks isShowing and then clears the
     * field, letting a later launch start fresh.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Acts as a one-shot gate: without forceSync, launch proceeds only while this is true, and
     * each accepted call clears it.
     */
    var syncInProgress: Boolean = false
    var syncJob: Job? = null
    var loginStarted: Boolean = false
    /**
     * Backs syncTag and is written only through setSyncTag.
     */
    var loginTag: String? = null

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setSyncMode(Int) below, which has the same signature.
     */
    @set:JvmName("putSyncMode")
    var syncMode: Int = 1

    /** The web login host; see FacebookFindDataActivity. */
    val syncTag: String?
        get() = loginTag

    fun setSyncTag(tag: String) {
        loginTag = tag
    }

    /** Set at start-up: the web login screens show their restore look. */
    val pendingSync: Boolean
        get() = pendingSyncFlag
    /**
     * Private backing for the read-only pendingSync view, which is changed only through
     * setPendingSync.
     */
    private var pendingSyncFlag = false

    fun setPendingSync(pending: Boolean) {
        pendingSyncFlag = pending
    }

    fun setSyncMode(mode: Int) {
        syncMode = mode
    }

    /**
     * Returns without work unless forced or gated in, or while an earlier check job is still
     * active.
     */
    fun launch(context: ToolbarBackFragmentBase, tag: String, syncHelper: BackupConfig, forceSync: Boolean, initialUser: CloudBackupClient.UserAccount?) {
        if (!forceSync && !syncInProgress) return
        syncInProgress = false
        if (syncJob?.isActive == true) return

        IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_check", "start")

        try {
            // Closes any progress dialog left over from an earlier call before a new one replaces
            // the reference.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Made non-cancelable so the user cannot dismiss it while the check is still running.
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.web_verifying))
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)

        // Tied to the screen: leaving it cancels the check, so no dialog opens on a closed window.
        syncJob = context.lifecycleScope.launch(Dispatchers.Main) {
            // The remote lookup runs only when the caller passed no account.
            val user = initialUser
                ?: withContext(Dispatchers.IO) {
                    try {
                        val body = JSONObject()
                        body.put("tagid", LoginPrefs.getContextLazy().getString("tag_id", "") ?: "")
                        val resp = CloudBackupClient.postForm(context, CloudBackupClient.getInfoUrl.value as String, body)
                        // An empty response yields null, which is then treated as "no user".
                        if (resp.isNotEmpty()) {
                            val plain = PayloadCipher.decrypt(context, resp)
                            val respStr = JSONObject(plain).optString("data")
                            // Skips a data field that is empty or that holds the literal text
                            // null, as JSONObject.NULL renders it.
                            if (respStr != JSONObject.NULL.toString() && respStr.isNotEmpty()) {
                                val body1 = JSONObject(respStr)
                                val id = JSONObject(respStr).optString("uid")
                                // Takes the email from the first providerData entry and falls back
                                // to an empty string when the array or field is missing.
                                val email = body1.optJSONArray("providerData")?.optJSONObject(0)?.optString("email") ?: ""
                                return@withContext CloudBackupClient.UserAccount(id, email)
                            }
                        }
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReporter.getInstance().recordException(Exception("get_firebase_auth_error", e))
                        null
                    }
                }

            // With no user, the check only closes the progress dialog and logs the event; no
            // result dialog is shown.
            if (user == null) {
                try {
                    if (progressDialog?.isShowing == true) {
                        progressDialog?.dismiss()
                        progressDialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_check", "no_user_id")
                return@launch
            }

            // commit writes synchronously, so the id is stored before the download starts.
            LoginPrefs.getContextLazy().edit().putString("firebase_user_id", user.id).commit()
            val msg = user.toString()
            IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_start", msg)

            try {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Stays open through the IO work below and is dismissed once a result exists.
            val loginDialog = RestoreDataDialog(context, tag)
            loginDialog.show()

            val result = withContext(Dispatchers.IO) {
                val merger = syncHelper.syncProvider.merger as BackupDataMerger
                // Resets the stored sync status before fetching the new file info.
                LoginPrefs.saveSyncStatus(SyncStatus(0, 0L))
                val fileInfo = CloudBackupClient.fetchFileInfo(context, 2)
                IapManager.logItemSelection(context, "login_file_info", fileInfo.toString())
                // Code 3 means "no backup": the generation is empty and the code is -1, so
                // download and merge are skipped.
                if (fileInfo.generation.isEmpty() && fileInfo.code == -1) {
                    return@withContext SyncResult(3)
                }

                try {
                    val remoteDataZip = IapManager.getRemoteDataZip(context)
                    val downloaded = CloudBackupClient.downloadFile(context, remoteDataZip.absolutePath, 4)
                    if (!downloaded) {
                        // A failed download is thrown so the catch below maps it to code 2
                        // together with the exception's message.
                        throw SyncException("getFirebaseBackup error")
                    }
                    ZipUtils.unzip(remoteDataZip, IapManager.getRemoteDataDirectory(context).absolutePath, UnitSupplier, ThrowingFunction)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext SyncResult(2, e.message)
                }

                val mergeResult = try {
                    val mergeCode = merger.mergeData("")
                    // A merge code that is null, or a thrown exception, becomes -1, which yields
                    // code 2 with "merge data error".
                    mergeCode?.toInt() ?: -1
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                if (mergeResult == -1) {
                    SyncResult(2, "merge data error")
                } else {
                    SyncResult(1)
                }
            }

            loginDialog.dismiss()

            // Code 1 notifies the listener and shows success, code 3 offers the account dialog,
            // and any other code offers a retry carrying the same context, tag, helper and user.
            when (result.code) {
                1 -> {
                    val detail = user.toString()
                    IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_success", detail)
                    syncHelper.listener.onSyncSuccess()
                    RestoreSuccessDialog(context, syncHelper.dialogListener).show()
                }
                3 -> {
                    val noData = "${user}, no data"
                    IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_error", noData)
                    AccountFailedDialog(context, tag, user.email, syncHelper.dialogListener).show()
                }
                else -> {
                    val detail = "${user}, ${result.message}"
                    IapManager.logItemSelection(AppUtils.getAppContext(), "facebook_web_sync_error", detail)
                    NetworkFailedDialog(context, SyncRetryPayload(context, tag, syncHelper, user)).show()
                }
            }
        }
    }
}

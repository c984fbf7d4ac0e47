/*
 * Handles in-app purchase results and keeps the stored purchase list in RemoteFlags in step with
 * what the billing query returns. It also serves as a Gson object constructor, as a supplier of a
 * fixed scheduling configuration, and as an encoder that writes a ByteBuffer to a file. The
 * companion object holds static helpers that work independently of each other: Firebase login
 * lookups, per-user cache paths, a compact open-hash table, stream and zip byte helpers, string
 * decoding, Play services result wrappers, date formatting and precondition checks. Per-user paths
 * and the sync-status key use getCurrentUid() at the time of each call, so they change when the
 * signed-in user changes.
 */
package app.session

import app.util.AppUtils
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.backup.sync.SyncStatus
import app.lp.decode.Decoder
import authimpl.AuthUserImpl
import billing.BillingManager
import habittracker.todolist.tickit.daily.planner.util.CollectionUtils
import collectionutils.ListUtils
import com.android.billing.data.PurchaseData
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.StatusPendingResult
import com.google.firebase.auth.FirebaseAuth
import common.ErrorAction
import completion.FutureCompletionListener
import concurrent.CompleterFuture
import concurrent.FutureCompleter
import Aa.CrashReporter
import database.SQLiteDatabaseHolder
import encoding.DataEncoder
import encoding.EncodeOptions
import events.QueryBuilder
import flow.ValueCollector
import futures.ListenableFutureTag
import hashing.HashUtils
import helpers.Equality
import helpers.TextHelpers
import iap.IapListener
import jobs.DeferredJob
import app.item.DayItem
import app.item.LevelItem
import login.LoginException
import login.LoginPlatform
import login.LoginPrefs
import measurement.ThrowableHelper
import org.json.JSONObject
import priority.TaskPriority
import remote.RemoteFlags
import scheduling.PriorityConfig
import scheduling.SchedulingConfig
import scheduling.SchedulingConfigValue
import shape.ShapeOutline
import supply.InstanceSupplier
import timeunits.UnitOfTime
import timing.TimeSource
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

/**
 * One object fills four roles: IAP listener, Gson constructor, scheduling config supplier and data
 * encoder.
 */
class IapManager : IapListener, com.google.gson.internal.ObjectConstructor<Any>, InstanceSupplier, DataEncoder {

    /**
     * Returns a new SchedulingConfigValue on each call, built from TimeSource(24) and one
     * PriorityConfig each for DEFAULT, HIGHEST and VERY_LOW.
     */
    override fun get(): Any {
        val clock = TimeSource(24)
        val configs = HashMap<TaskPriority, PriorityConfig>()
        val defaultPriority = TaskPriority.DEFAULT
        val defaultFlags = Collections.emptySet<SchedulingConfig.Constraint>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        // DEFAULT gets 30000L and 86400000L with no constraints.
        configs[defaultPriority] = PriorityConfig(30000L, 86400000L, defaultFlags)
        val highestPriority = TaskPriority.HIGHEST
        val highestFlags = Collections.emptySet<SchedulingConfig.Constraint>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        // HIGHEST shares the same second value but starts from 1000L, and it also has no
        // constraints.
        configs[highestPriority] = PriorityConfig(1000L, 86400000L, highestFlags)
        val veryLowPriority = TaskPriority.VERY_LOW
        if ((Collections.emptySet<SchedulingConfig.Constraint>() as Set<*>?) == null) {
            throw NullPointerException("Null flags")
        }
        val constraints = arrayOf(SchedulingConfig.Constraint.DEVICE_IDLE)
        // VERY_LOW is the only entry with a constraint, and DEVICE_IDLE is wrapped in an
        // unmodifiable set.
        val veryLowFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*constraints)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[veryLowPriority] = PriorityConfig(86400000L, 86400000L, veryLowFlags)
        // Only three priorities are filled in, so this throws IllegalStateException if
        // TaskPriority has more than three constants.
        if (configs.keys.size < TaskPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulingConfigValue(clock, configs)
    }

    /**
     * Both failure callbacks only log under TAG; nothing is retried or stored.
     */
    override fun onInitFailed(s: String) {
        Log.e(TAG, "initFailed: $s")
    }

    override fun onIapError(s: String) {
        Log.e(TAG, "error: $s")
    }

    /**
     * Filters the queried purchases, saves the latest one only if no purchase token is stored yet,
     * then replaces the stored purchase list when it differs, with a one-hour grace period before
     * an empty result can clear a non-empty stored list.
     */
    override fun onQueryPurchases(list: ArrayList<Purchase>) {
        Log.w(TAG, "onQueryPurchaseResult: $list")
        // The stored list is read once here and compared by its string form further down.
        val curPurchaseDataList = RemoteFlags.currentPurchaseData().purchaseList
        Log.w(TAG, "onQueryPurchaseResult curPurchaseDataList: $curPurchaseDataList")
        // keep every purchase whose state is not 4
        val newPurchaseDataList = ArrayList<Purchase>()
        for (a in list) {
            // The nullable cast lets null elements be skipped instead of failing.
            val purchase = a as Purchase?
            if (purchase != null && purchase.c.optInt("purchaseState", 1) != 4) newPurchaseDataList.add(purchase)
        }
        val loggedProducts = ArrayList<String>()
        // This list only feeds the log line that follows; the same elements are gathered again
        // into newPurchaseJson, which is the list that gets compared and saved.
        for (p in newPurchaseDataList) CollectionUtils.addAll(loggedProducts, p.c())
        Log.w(TAG, "onQueryPurchaseResult newPurchaseDataList: $loggedProducts")
        val newPurchaseJson = ArrayList<String>()
        for (p in newPurchaseDataList) CollectionUtils.addAll(newPurchaseJson, p.c())
        // save the latest purchase
        if ((RemoteFlags.prefs().getString("purchase_token", "") ?: "").isEmpty()) {
            // Picks the purchase with the largest a() value; an empty list gives null and nothing
            // is saved.
            newPurchaseDataList.maxByOrNull {
                it.a()
            }?.also { p ->
                (ListUtils.firstOrNull(p.c()) as String?)?.also { productId ->
                    RemoteFlags.prefs().edit().putString("purchase_product_id", productId).apply()
                    RemoteFlags.prefs().edit().putString("purchase_token", p.b()).apply()
                    RemoteFlags.prefs().edit().putLong("last_purchase_time", p.a()).apply()
                    val editor = RemoteFlags.prefs().edit()
                    editor.putString(
                        "purchase_order_id",
                        p.c.optString("orderId").let {
                            if (!TextUtils.isEmpty(it)) it else null
                        }
                    ).apply()
                }
            }
        }
        // update the stored IAP purchase list
        if (curPurchaseDataList.toString() != newPurchaseJson.toString()) {
            Log.w(TAG, "updateIapPurchaseList")
            val lastPurchaseRecordList = RemoteFlags.currentPurchaseData().purchaseList
            // No purchase returned while some are stored:
            // skip the update if the last purchase is less than an hour old.
            if (newPurchaseDataList.isEmpty()
                && !lastPurchaseRecordList.isEmpty()
            ) {
                // A default of 0 makes the interval very large, so with no stored time the
                // one-hour guard never applies.
                val lastPurchaseTime = RemoteFlags.prefs().getLong("last_purchase_time", 0L)
                val interval = System.currentTimeMillis() - lastPurchaseTime
                // Example: a last purchase 10 minutes ago gives interval 600000, so the stored
                // list is kept and the method returns. A negative interval, where the clock is
                // behind the stored time, falls through and saves.
                if (interval in 0L until 3600000L) {
                    Log.i("IAP", "Interval($interval) not expired(3600000)")
                    BillingManager.refresh()
                    return
                }
                // Past the hour, billing is refreshed and the empty list still replaces the stored
                // one.
                BillingManager.refresh()
            }
            RemoteFlags.savePurchaseData(PurchaseData(newPurchaseJson))
        }
    }

    /**
     * Each call returns a new, empty, insertion-ordered map.
     */
    override fun construct(): Any {
        return com.google.gson.internal.LinkedTreeMap<Any?, Any?>()
    }

    /**
     * Casting any data that is not a ByteBuffer throws ClassCastException, which is not caught.
     * Only an IOException from the write turns into a false return.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val buffer = data as ByteBuffer
        return try {
            BufferFiles.writeToFile(buffer, file)
            true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    fun buildOutline(outline: ShapeOutline, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {
        private const val TAG = "IapManager"

        @JvmField
        var refCount: Int = 0

        @JvmField
        var helper: SQLiteDatabaseHolder? = null

        /**
         * Stops at zero, so calling it when refCount is 0 leaves it at 0.
         */
        @JvmStatic
        fun decrementCounter() {
            if (refCount > 0) refCount--
        }

        /**
         * Returns null instead of throwing. Every login helper below goes through this method, so
         * each of them has to handle the null case.
         */
        @JvmStatic
        fun getFirebaseAuth(): FirebaseAuth? {
            return try {
                FirebaseAuth.getInstance()
            } catch (e: Exception) {
                val ex: Throwable = LoginException(
                    "FirebaseAuth.getInstance() error (" + e.message + ")", e
                )
                ex.printStackTrace()
                // Reporting sits in its own try, so a failure while reporting is printed and never
                // escapes.
                try {
                    AppUtils.getAppContext()
                    CrashReporter.getInstance().recordException(ex)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                null
            }
        }

        @JvmStatic
        fun isLoggedIn(): Boolean {
            return (getFirebaseAuth()?.f != null)
        }

        @JvmStatic
        fun getCurrentUid(): String {
            val firebaseAuth = getFirebaseAuth()
            val currentUser = firebaseAuth?.f
            val uid: String? = if (firebaseAuth != null && currentUser != null) currentUser.userId() else null
            // Every per-user path and the sync-status key below use this value.
            return (uid ?: LoginPrefs.getFirebaseUserId())
        }

        @JvmStatic
        fun getUserPhotoUrl(): String {
            return if (isLoggedIn()) LoginPrefs.prefs().getString(
                "login_user_photo_url",
                ""
            ) ?: "" else ""
        }

        @JvmStatic
        fun getLoginPlatform(): LoginPlatform {
            return try {
                val platformLabel = LoginPrefs.prefs().getString("login_platform_type", "GOOGLE")
                LoginPlatform.valueOf(platformLabel ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                LoginPlatform.GOOGLE
            }
        }

        // the user's own identifier, else the first non-empty one of the linked providers
        @JvmStatic
        fun getUserIdentifier(): String? {
            // Logged out gives ""; logged in with no identifier on the user or on any provider
            // gives null.
            var userId: String? = ""
            if (isLoggedIn()) {
                val firebaseAuth = getFirebaseAuth()
                val currentUser = firebaseAuth?.f
                val id: String? = if (firebaseAuth != null && currentUser != null)
                    (currentUser as AuthUserImpl).info.identifier else null
                if ((id == null || id.isEmpty()) && firebaseAuth != null) {
                    val firebaseUser = firebaseAuth.f
                    if (firebaseUser != null) {
                        // Providers are checked in order, and the method returns as soon as one
                        // has a non-empty identifier, skipping the assignment below.
                        for (info in firebaseUser.providerData()) {
                            val candidate = info?.identifier() ?: ""
                            if (candidate.isNotEmpty()) {
                                return candidate
                            }
                        }
                    }
                }
                userId = id
            }
            return userId
        }

        @JvmStatic
        fun loadSyncStatus(): SyncStatus = getSyncStatus()

        @JvmStatic
        fun getSyncStatus(): SyncStatus {
            val saved = LoginPrefs.prefs().getString("sync_status_" + getCurrentUid(), "")
            return if (saved != null && saved.isNotEmpty()) {
                try {
                    val json = JSONObject(saved)
                    val status = json.optInt("status")
                    val time = json.optLong("time")
                    SyncStatus(status, time)
                } catch (e: Exception) {
                    e.printStackTrace()
                    SyncStatus()
                }
            } else {
                SyncStatus()
            }
        }

        // return user data directory with user ID by file path.
        @JvmStatic
        fun getUserDirectory(ctx: Context, dir: String): File {
            val rootPath =
                ctx.cacheDir.absolutePath + File.separator + "user_data" + File.separator + getCurrentUid()
            val rootFile = File(rootPath)
            // Files under cacheDir may be removed by the system when storage runs low, so every
            // helper here recreates what is missing on each call.
            if (!rootFile.exists()) rootFile.mkdirs()
            val userDir = File(rootFile, dir)
            if (!userDir.exists()) userDir.mkdir()
            return userDir
        }

        // return user data file with user ID by file path.
        @JvmStatic
        @Throws(IOException::class)
        fun getUserFile(ctx: Context, fileName: String): File {
            val rootPath =
                ctx.cacheDir.absolutePath + File.separator + "user_data" + File.separator + getCurrentUid()
            val rootFile = File(rootPath)
            if (!rootFile.exists()) rootFile.mkdirs()
            val userFile = File(rootFile, fileName)
            // createNewFile leaves an empty file, and its IOException propagates to the caller.
            if (!userFile.exists()) userFile.createNewFile()
            return userFile
        }

        // return a file in the merged_data_files directory, created if missing.
        @JvmStatic
        @Throws(IOException::class)
        fun getMergedDataFile(context: Context, fileName: String): File {
            // Depends on getUserDirectory having created the directory first; otherwise
            // createNewFile fails with an IOException.
            val mergedDataFile = File(getUserDirectory(context, "merged_data_files").absoluteFile, fileName)
            if (!mergedDataFile.exists()) mergedDataFile.createNewFile()
            return mergedDataFile
        }

        // return the remote_data_files directory.
        @JvmStatic
        fun getRemoteDataDirectory(context: Context): File {
            return getUserDirectory(context, "remote_data_files")
        }

        // return the folder that the downloaded backup zip is unpacked into.
        @JvmStatic
        fun getUserDataDownloadDir(context: Context): File = getRemoteDataDirectory(context)

        // return target file of remote data zip file.
        @JvmStatic
        @Throws(IOException::class)
        fun getRemoteDataZip(context: Context): File {
            return getUserFile(context, "remote_data.zip")
        }

        // return a file in the remote_data_files directory, created if missing.
        @JvmStatic
        @Throws(IOException::class)
        fun getRemoteDataFile(context: Context, fileName: String): File {
            val mergedDataFile =
                File(getRemoteDataDirectory(context).absoluteFile, fileName)
            // Same pattern as getMergedDataFile, but inside remote_data_files.
            if (!mergedDataFile.exists()) mergedDataFile.createNewFile()
            return mergedDataFile
        }

        // return remote backup file path, started with user id.
        @JvmStatic
        fun getRemoteBackupPath(): String {
            // Unlike the helpers above, this is a relative path with no cacheDir; uid "u1" gives
            // "user_data/u1/remote_backup.json".
            return "user_data" + File.separator + getCurrentUid() + File.separator + "remote_backup.json"
        }

        // return user data in zip format, started with user id.
        @JvmStatic
        fun getUserDataZipPath(): String {
            return "user_data" + File.separator + getCurrentUid() + File.separator + "user_data.zip"
        }

        // Looks up and unlinks the entry for key (and value, if values are given).
        // The table holds 1-based entry indices; each entry keeps its hash prefix
        // outside the mask and the next index of its chain inside it.
        @JvmStatic
        fun indexOfHashEntry(key: Any?, value: Any?, bucketHash: Int, compartment: Any, conductor: IntArray, keys: Array<Any?>, subindex: Array<Any?>?): Int {
            val hash = HashUtils.hashObject(key)
            val tableIndex = hash and bucketHash
            var next = getTableEntry(tableIndex, compartment)
            // A slot value of 0 means an empty bucket, which is why stored indices are 1-based.
            if (next == 0) {
                return -1
            }
            // Example: bucketHash 7 (8 buckets) and hash 43 give tableIndex 3 and partialHash 40;
            // hash bits outside the mask are compared before keys.
            val hashPrefix = bucketHash.inv()
            val partialHash = hash and hashPrefix
            var lastNext = -1
            while (true) {
                val index = next - 1
                val entry = conductor[index]
                // The cheap prefix comparison runs first, so keysEqual is called only for likely
                // matches, and values are compared only when subindex is given.
                if ((entry and hashPrefix) == partialHash && Equality.keysEqual(key, keys[index]) &&
                    (subindex == null || Equality.keysEqual(value, subindex[index]))
                ) {
                    val newNext = entry and bucketHash
                    if (lastNext == -1) {
                        // The head of the chain is unlinked by pointing the bucket slot at the
                        // entry's successor.
                        setTableEntry(tableIndex, newNext, compartment)
                    } else {
                        // Otherwise the predecessor's link is replaced while its hash prefix is
                        // kept. With mask 7, predecessor 45 (prefix 40, next 5) and newNext 2 give
                        // 42.
                        conductor[lastNext] = mergeBits(conductor[lastNext], newNext, bucketHash)
                    }
                    return index
                }
                next = entry and bucketHash
                if (next == 0) {
                    return -1
                }
                // Holds the predecessor's 0-based index; -1 means the match, if any, is the chain
                // head.
                lastNext = index
            }
        }

        // the smallest array type that can hold indices up to expectedSize
        @JvmStatic
        fun createHashTable(expectedSize: Int): Any {
            // Example: 300 is rejected because it is not a power of two. 256 gives a ByteArray,
            // 512 a ShortArray, and 131072 an IntArray.
            if ((expectedSize < 2) or (expectedSize > 1073741824) or
                (java.lang.Integer.highestOneBit(expectedSize) != expectedSize)
            ) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $expectedSize")
            }
            return if (expectedSize <= 256) {
                ByteArray(expectedSize)
            } else if (expectedSize <= 65536) {
                ShortArray(expectedSize)
            } else {
                IntArray(expectedSize)
            }
        }

        @JvmStatic
        fun getTableEntry(i: Int, table: Any): Int {
            return if (table is ByteArray) {
                val tableByte = table
                tableByte[i].toInt() and 0xff
            } else if (table is ShortArray) {
                val tableShort = table
                tableShort[i].toInt() and 0xffff
            } else {
                val tableInt = table as IntArray
                tableInt[i]
            }
        }

        @JvmStatic
        fun setTableEntry(i: Int, value: Int, table: Any) {
            if (table is ByteArray) {
                val tableByte = table
                tableByte[i] = value.toByte()
            } else if (table is ShortArray) {
                val tableShort = table
                tableShort[i] = value.toShort()
            } else {
                val tableInt = table as IntArray
                tableInt[i] = value
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(inputStream: InputStream, size: Int): ByteArray {
            val result = ByteArray(size)
            var readTotal = 0
            while (readTotal < size) {
                val readBytes = inputStream.read(result, readTotal, size - readTotal)
                check(readBytes >= 0) { "Not enough bytes to read: $size" }
                readTotal += readBytes
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(inputStream: FileInputStream, expectedInflatedSize: Int, maxOutputSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                var totalBytesRead = 0
                var totalBytesInflated = 0
                val inflatedData = ByteArray(maxOutputSize)
                // Input is read in chunks of up to 2048 bytes, with one inflate call per chunk.
                val readData = ByteArray(2048)
                while (!inflater.finished() && !inflater.needsDictionary() &&
                    totalBytesRead < expectedInflatedSize
                ) {
                    val bytesRead = inputStream.read(readData)
                    check(bytesRead >= 0) { "Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $expectedInflatedSize bytes" }
                    inflater.setInput(readData, 0, bytesRead)
                    val bytesInflated = try {
                        inflater.inflate(
                            inflatedData,
                            totalBytesInflated, maxOutputSize - totalBytesInflated
                        )
                    } catch (e: DataFormatException) {
                        // A corrupt stream surfaces as IllegalStateException instead of
                        // DataFormatException.
                        throw IllegalStateException(e.message)
                    }
                    totalBytesRead += bytesRead
                    totalBytesInflated += bytesInflated
                }
                // The count must match exactly. For example, expected 3000 with two full 2048-byte
                // reads ends at 4096 and fails this check.
                check(totalBytesRead == expectedInflatedSize) {
                    "Didn't read enough bytes during decompression. " +
                            "expected=" + expectedInflatedSize + " actual=" + totalBytesRead
                }
                check(inflater.finished()) { "Inflater did not finish" }
                return inflatedData
            } finally {
                // end() releases the native zlib memory on both success and failure.
                inflater.end()
            }
        }

        // reads numBytes bytes as a little-endian value
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(input: InputStream, numBytes: Int): Long {
            // Example: bytes 0x34, 0x12 with numBytes 2 give 0x1234, that is 4660; each byte is
            // masked so it adds as unsigned.
            val b = readFully(input, numBytes)
            var result: Long = 0
            for (i in 0 until numBytes) {
                result += (b[i].toInt() and 0xff).toLong() shl 8 * i
            }
            return result
        }

        @JvmStatic
        fun getVersionName(context: Activity): String? {
            val packageName: String = context.packageName
            val info = context.getPackageInfo(packageName)
            return info?.versionName
        }

        @JvmStatic
        fun Context.getPackageInfo(pkgName: String): PackageInfo? {
            // Uses the application context when one exists, and otherwise this context.
            val applicationContext = this.applicationContext
            val ctx = applicationContext ?: this
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = ctx.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return packageInfo
        }

        @JvmStatic
        fun toEventBundles(events: ArrayList<QueryBuilder>): ArrayList<Bundle> {
            val eventBundles = ArrayList<Bundle>()
            for (event in events) {
                val eventBundle = Bundle()
                eventBundle.putInt("event_type", event.eventType())
                eventBundle.putLong("event_timestamp", event.eventTimestamp())
                eventBundles.add(eventBundle)
            }
            return eventBundles
        }

        @JvmStatic
        fun composeString(input: String, serial: String): String = decodeString(input, serial)

        @JvmStatic
        fun join(input: String, serial: String): String = decodeString(input, serial)

        @JvmStatic
        fun combine(input: String, serial: String): String = decodeString(input, serial)

        @JvmStatic
        fun decode(input: String, serial: String): String = decodeString(input, serial)

        @JvmStatic
        fun decodeString(input: String, serial: String): String {
            // With Decoder disabled, the input goes through the default charset and is read back
            // as UTF-8. Android's default charset is UTF-8, so this returns the same text there.
            return if (!Decoder.enabled) {
                String(input.toByteArray(Charset.defaultCharset()), StandardCharsets.UTF_8)
            } else {
                String(Decoder.decodeBytesNative(input, serial), StandardCharsets.UTF_8)
            }
        }

        @JvmStatic
        fun createPendingResult(result: Status, client: com.google.android.gms.common.api.GoogleApiClient): StatusPendingResult {
            // A null status throws NullPointerException; otherwise the returned pending result
            // already carries the given status.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(result, "Result must not be null")
            val createdResult = StatusPendingResult(client)
            createdResult.setResult(result)
            return createdResult
        }

        @JvmStatic
        fun toResult(s: Status): com.google.android.gms.common.api.ApiException {
            // A status with a resolution becomes ResolvableApiException, which lets a caller start
            // the resolution flow; any other status becomes a plain ApiException.
            if (s.resolution != null) {
                return com.google.android.gms.common.api.ResolvableApiException(s)
            }
            return com.google.android.gms.common.api.ApiException(s)
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val density =
                context.applicationContext.resources.displayMetrics
            // Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 gives
            // 27.5 + 0.5 = 28.
            return (dp * density.density + 0.5f).toInt()
        }

        @JvmStatic
        fun logEvent(context: Context?, contentType: String, itemId: String) = logItemSelection(context, contentType, itemId)

        @JvmStatic
        fun logItemSelection(context: Context?, contentType: String, itemId: String) {
            AppUtils.logAnalyticsEvent(
                context, contentType,
                "item_id", itemId
            )
        }

        @JvmStatic
        fun bindDurationLabel(context: Context, hidden: Long, journeyDay: DayItem, label: TextView, item: LevelItem) {
            val bgMusic = journeyDay.dayNumber
            if (hidden.toString() == "8") {
                // Example: hidden 8, the first key matching, and day 4 give the title plus " · 12
                // h"; days 8 to 21 fall to the 8 h default.
                if (item.key == decodeString("", "")) {
                    if (bgMusic == 1) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 16 h", label)
                    } else if (bgMusic == 2 || bgMusic == 3) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 14 h", label)
                    } else if (bgMusic == 4 || bgMusic == 5) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 12 h", label)
                    } else if (bgMusic == 6 || bgMusic == 7) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 10 h", label)
                    } else if (bgMusic in 22..30) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 6 h", label)
                    } else {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 8 h", label)
                    }
                } else if (item.key == decodeString("", "")) {
                    if (bgMusic == 1) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 8 h", label)
                    } else if (bgMusic == 2 || bgMusic == 3) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 10 h", label)
                    } else if (bgMusic == 4 || bgMusic == 5) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 12 h", label)
                    } else if (bgMusic == 6 || bgMusic == 7) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 14 h", label)
                    } else if (bgMusic in 22..30) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 18 h", label)
                    } else {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 16 h", label)
                    }
                } else {
                    label.setText(item.titleRes)
                }
            } else if (hidden.toString() == "3") {
                if (item.key == decodeString("", "")) {
                    // Day numbers 5, 10, 15, 21, 0 and anything above 30 are not in any range
                    // here, so they show the title alone.
                    if (bgMusic == 1) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 10 min", label)
                    } else if (bgMusic in 2..4) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 15 min", label)
                    } else if (bgMusic in 6..9) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 20 min", label)
                    } else if (bgMusic in 11..14) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 20 min", label)
                    } else if (bgMusic in 16..20) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 25 min", label)
                    } else if (bgMusic in 22..30) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 30 min", label)
                    } else {
                        label.setText(item.titleRes)
                    }
                } else {
                    label.setText(item.titleRes)
                }
            } else if (hidden.toString() == "7") {
                if (item.key == decodeString("", "")) {
                    // Here every day number outside 1 to 21 gets " · 30 min".
                    if (bgMusic == 1) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 5 min", label)
                    } else if (bgMusic in 2..4) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 8 min", label)
                    } else if (bgMusic in 5..7) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 10 min", label)
                    } else if (bgMusic in 8..10) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 15 min", label)
                    } else if (bgMusic in 11..15) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 20 min", label)
                    } else if (bgMusic in 16..21) {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 25 min", label)
                    } else {
                        TextHelpers.setJoinedText(context.getString(item.titleRes), " \u00b7 30 min", label)
                    }
                } else {
                    label.setText(item.titleRes)
                }
            } else {
                label.setText(item.titleRes)
            }
        }

        @JvmStatic
        fun hashLong(value: Long): Int {
            // Folds the high 32 bits into the low ones, so 0x1_00000002 hashes to 3.
            return (value xor value.ushr(32)).toInt()
        }

        // takes the bits of b where c is set and the bits of a elsewhere.
        @JvmStatic
        fun mergeBits(a: Int, b: Int, c: Int): Int {
            // Example: a 0b101101, b 0b010 and c 0b111 give 0b101010.
            return a and c.inv() or (b and c)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLong(stream: ByteArrayOutputStream, inputLong: Long, byteCount: Int) {
            val freeFlashByteArray = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                val mask = (255L shl i * 8)
                freeFlashByteArray[i] = ((inputLong and mask) shr i * 8).toByte()
            }
            stream.write(freeFlashByteArray)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeInt(stream: ByteArrayOutputStream, inputInt: Int) {
            // Writes only two bytes: 70000 (0x11170) is written as 0x70, 0x11, and the top bits
            // are lost.
            writeLong(stream, inputInt.toLong(), 2)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(toBeDeflated: ByteArray): ByteArray {
            // Level 1 is Deflater.BEST_SPEED.
            val deflater = Deflater(1)
            val outputStream = ByteArrayOutputStream()
            try {
                val deflaterOutputStream = DeflaterOutputStream(outputStream, deflater)
                // Closing through use finishes the compressed stream before the bytes are read
                // from outputStream.
                deflaterOutputStream.use { it.write(toBeDeflated) }
            } finally {
                // Closing a DeflaterOutputStream does not end a Deflater that was passed in, so it
                // is ended here.
                deflater.end()
            }
            return outputStream.toByteArray()
        }

        @JvmStatic
        fun toListenableFuture(deferred: DeferredJob): CompleterFuture<Any?> {
            val completer = FutureCompleter<Any?>()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = ListenableFutureTag::class.java
            try {
                deferred.invokeOnCompletion(FutureCompletionListener(completer, deferred))
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        @JvmStatic
        fun onDispose(createAt: Long, sourceUnit: UnitOfTime, targetUnit: UnitOfTime): Long {
            // TimeUnit.convert truncates and saturates at the Long limits; 1500 milliseconds
            // converts to 1 second.
            return targetUnit.timeUnit.convert(createAt, sourceUnit.timeUnit)
        }

        @JvmStatic
        fun createDateFormat(dateFormatStyle: Int, style: Int): SimpleDateFormat {
            val dateFormatBuilder = StringBuilder()
            var dateFormatType = when (dateFormatStyle) {
                0 -> {
                    "EEEE, MMMM d, yyyy"
                }
                1 -> {
                    "MMMM d, yyyy"
                }
                2 -> {
                    "MMM d, yyyy"
                }
                3 -> {
                    "M/d/yy"
                }
                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: $dateFormatStyle")
                }
            }
            dateFormatBuilder.append(dateFormatType).append(" ")
            dateFormatType = when (style) {
                0, 1 -> {
                    "h:mm:ss a z"
                }
                2 -> {
                    "h:mm:ss a"
                }
                3 -> {
                    "h:mm a"
                }
                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: $style")
                }
            }
            dateFormatBuilder.append(dateFormatType)
            val dateFormatPattern = dateFormatBuilder.toString()
            return SimpleDateFormat(dateFormatPattern, Locale.US)
        }

        @JvmStatic
        fun checkState(desc: String, flag: Boolean) {
            if (!flag) {
                throw IllegalArgumentException(desc)
            }
        }

        @JvmStatic
        fun checkArgument(
            errorMessageTemplate: String,
            checkAllElements: Boolean
        ) {
            if (!checkAllElements) {
                throw IllegalArgumentException(errorMessageTemplate)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            checkNotNullWithMessage(obj, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNullWithMessage(obj: Any?, errorMessage: String) {
            if (obj == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, outerThrowable: Throwable?) {
            if (closeable != null) {
                if (outerThrowable == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (throwable: Throwable) {
                        ThrowableHelper.addSuppressed(outerThrowable, throwable)
                    }
                }
            }
        }

        // runs the action; a failure keeps the given cause as suppressed exception
        @JvmStatic
        suspend fun callSuspendWithHandler(collector: ValueCollector, action: ErrorAction, throwable: Throwable?) {
            try {
                action.handle(collector, throwable)
            } catch (e: Throwable) {
                // The identity check is needed because Throwable.addSuppressed throws if a
                // throwable is added to itself.
                if (throwable != null && e !== throwable) {
                    ThrowableHelper.addSuppressed(e, throwable)
                }
                // The failure is rethrown after the original cause has been attached.
                throw e
            }
        }
    }
}

/*
 * Runs the whole start-up sequence inside onCreate. After a license gate and a check that
 * preferences can be read, it applies the stored locale and opens two greenDAO databases,
 * publishing their sessions to static holders. It then sets up Firebase, crash reporting,
 * first-run bootstrap, level state, background asset work, purchase product lists, ad flags and an
 * optional monitor. Later code reads what these static setters store. The crash handler goes in
 * last, so it wraps whatever default handler the earlier steps left in place.
 */
package habittracker.todolist.tickit.daily.planner

import android.content.res.Configuration
import android.os.Build
import android.os.Looper
import android.os.Process
import android.util.Log
import app.cloudbackup.FacebookWebSyncLauncher
import app.pellavo.PellaVoInitializer
import app.ads2.AdHelper
import app.core.SPMinionObserver
import app.journey.db.JourneyDaoSession
import app.levels.AppDatabaseHolder
import app.levels.JourneyDatabaseHelper
import app.locale.Languages
import app.lp.decode.Decoder
import app.signin.TaskDispatcher
import app.storage.AssetStorage
import app.storage.StorageLocator
import app.support.AssetCopier
import app.support.SupportCrashHandler
import app.support.SupportIdleHandler
import app.support.SupportMonitor
import app.util.AppUtils
import app.rensazo.HabitDaoMaster
import app.rensazo.HabitDaoSession
import habit.reminder.ReminderManager
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.base.BaseApplication
import repository.AppDatabaseHelper
import repository.HabitRepository
import util.DensityUtil
import app.prefs.SharedStorage
import app.calendar.CalendarInfo
import app.debug.DebugPrefs
import app.billing.PurchaseLists
import app.iap.IapHelper
import app.usage.UsageStats
import app.reporting.Reporting
import app.reporting.ReportingInitializer
import app.bootstrap.Bootstrap
import app.leveling.LevelManager
import app.levelstore.LevelStore
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import org.greenrobot.greendao.database.StandardDatabase
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Application subclass whose onCreate runs once per process, before any activity is created.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // When the license flag is false, every step below is skipped and none of the static
        // holders is filled.
        if (!Decoder.license) return
        // Kill the process if shared preferences cannot be read
        try {
            // Reading one key forces the preferences file to load. An absent key just returns the
            // default "0", so only a real read failure reaches the catch.
            val tempSp = getSharedPreferences("language_sp", MODE_PRIVATE)
            val testFile = tempSp.getString("non_sense", "0")
            Log.i("checkIfSpAvailable", "test from , pass with $testFile")
        } catch (e: Exception) {
            Process.killProcess(Process.myPid())
            return
        }
        try {
            val locale = Languages.getCurrentLocale()
            val config: Configuration = SPMinionObserver.getAppContext().getResources().getConfiguration()
            config.setLocale(locale)
            // The replacement context is installed only on N and later. On older versions the
            // locale reaches resources only through the updateConfiguration call below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val context = SPMinionObserver.getAppContext().createConfigurationContext(config)
                SPMinionObserver.setAppContext(context)
            }
            SPMinionObserver.getAppContext().getResources().updateConfiguration(config, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This receives applicationContext, not the locale-adjusted context stored above.
        CalendarInfo.setContext(applicationContext)

        try {
            val dbName = AppUtils.decodeString("", "")
            // The schema version here is 8, while the journey helper below uses 4, so the two
            // databases are versioned independently.
            val helper = AppDatabaseHelper(this, dbName, null, 8)

            val writableDatabase = helper.getWritableDatabase()
            val aMaster = HabitDaoMaster(writableDatabase)
            val database = aMaster.getDatabase()
            val daoConfigs = aMaster.getDaoConfigs()
            HabitRepository.setDaoSession(HabitDaoSession(database, daoConfigs))
            database.execSQL(AppUtils.decodeString("", ""))
            // The safe calls turn this statement into a no-op when the repository holds no session
            // or database.
            HabitRepository.getDaoSession()?.getDatabase()?.execSQL(AppUtils.decodeString("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val dbName = AppUtils.decodeString("", "")
            val helper = JourneyDatabaseHelper(this, dbName, null, 4)
            val database = StandardDatabase(helper.getWritableDatabase())
            // The journey session is built by hand. Each DAO class is mapped to its own DaoConfig,
            // and all of them wrap the same database object.
            val daoConfigMap: MutableMap<Class<*>, DaoConfig> = HashMap<Class<*>, DaoConfig>()
            daoConfigMap.put(JourneyDataDao::class.java, DaoConfig(database, JourneyDataDao::class.java))
            daoConfigMap.put(JourneyRecordDao::class.java, DaoConfig(database, JourneyRecordDao::class.java))
            AppDatabaseHolder.journeySession = JourneyDaoSession(database, daoConfigMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // getInstance throws IllegalStateException when no default app exists yet. Only in
            // that case is initializeApp attempted.
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            try {
                FirebaseApp.initializeApp(this)
            } catch (t: Throwable) { }
        }
        try {
            // Retry limits are in milliseconds: 30000 is 30 seconds for uploads and 60000 is 60
            // seconds for downloads.
            FirebaseStorage.getInstance().setMaxUploadRetryTimeMillis(30000)
            FirebaseStorage.getInstance().setMaxDownloadRetryTimeMillis(60000)
            FirebaseStorage.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Reporting.config().setCrashReportingEnabled(true)

        // A launch counts as first when the install time is -1 or the launch count is 0. If
        // reading the stats throws, the result is false and Bootstrap is not started.
        val started =
        try {
            UsageStats.current().record().installTime == -1L || UsageStats.current().record().launchCount == 0
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        ReportingInitializer.init()
        if (started) Bootstrap.start(this@App)

        SPMinionObserver.setFeedbackEmail("habittrackerfeedback@gmail.com")
        SPMinionObserver.setAppTag(getString(R.string.app_name))
        // The onboarding flag is cleared on the first launch that finds it set.
        if (SharedStorage.getShowOnboarding()) SharedStorage.setShowOnboarding(false)
        val previousLevel: Int = LevelStore.getLevel()
        // The level is recomputed on every start and overwrites the stored value.
        val newLevel: Int = LevelManager.computeLevel()
        LevelStore.setLevel(newLevel)

        // This runs on an IO thread and is not awaited, so onCreate continues at once.
        GlobalScope.launch(Dispatchers.IO) {
            PellaVoInitializer.init(this@App)
        }
        // The ring copy starts only while the asset is not marked as copied. Its target is the
        // directory that StorageLocator resolves.
        if (!AssetStorage.isCopied(this@App, "Forest.mp3")) {
            AssetCopier.getInstance(this@App).startCopyRing(StorageLocator.Dirs.locate(this@App).getAbsolutePath(), TaskDispatcher(this, 11))
        }
        ReminderManager.reminderClass = SplashActivity::class.java

        val realSub = arrayOf("habittracker.todolist.tickit.daily.planner.iap.annual12.t7")[0]
        val subscriptions = PurchaseLists.getSubscriptions()
        // Each product id is added only when it is absent, which keeps the lists free of
        // duplicates of these ids.
        if (!subscriptions.contains(realSub)) subscriptions.add(realSub)

        val realLifetime = arrayOf("habittracker.todolist.tickit.daily.planner.lifetime.pro")[0]
        val lifetime = PurchaseLists.getLifetime()
        if (!lifetime.contains(realLifetime)) lifetime.add(realLifetime)

        DensityUtil.iapActivity = IAPActivity::class.java
        AdHelper.setPromoAdUnit(DebugPrefs.getPromoAdUnit())
        AdHelper.setSplashAdUnit(DebugPrefs.getSplashAdUnit())
        AdHelper.setRewardFailedAdUnit(DebugPrefs.getRewardFailedAdUnit())
        AdHelper.setVideoAdUnit(DebugPrefs.getVideoAdUnit())
        // Each ad flag comes from matching one stored unit against one id list. The pairs are:
        // promo with banner ids, splash with reward ids, reward-failed with video ids, and video
        // with detail ids.
        AdHelper.setBannerAdEnabled(AdHelper.matchEach(AdHelper.getPromoAdUnit(), AdHelper.bannerAdUnitIds))
        AdHelper.setRewardAdEnabled(AdHelper.matchEach(AdHelper.getSplashAdUnit(), AdHelper.rewardAdUnitIds))
        AdHelper.setVideoAdEnabled(AdHelper.matchEach(AdHelper.getRewardFailedAdUnit(), AdHelper.videoAdUnitIds))
        AdHelper.setDetailAdEnabled(AdHelper.matchEach(AdHelper.getVideoAdUnit(), AdHelper.detailAdUnitIds))
        if (DebugPrefs.getMonitorEnabled()) {
            if (SupportMonitor.getInstance() == null) {
                // The null check is repeated inside the lock, so two threads cannot both create
                // and register a monitor.
                synchronized (SupportMonitor::class.java) {
                    if (SupportMonitor.getInstance() == null) {
                        SupportMonitor.setInstance(SupportMonitor(applicationContext))
                        registerActivityLifecycleCallbacks(SupportMonitor.getInstance())
                        // The monitor keeps the default handler as it stands now, before the crash
                        // handler below replaces it.
                        SupportMonitor.setDefaultHandler(Thread.getDefaultUncaughtExceptionHandler())
                        // onCreate runs on the main thread, so this idle handler attaches to the
                        // main looper's queue.
                        Looper.myQueue().addIdleHandler(SupportIdleHandler())
                    }
                }
            }
            // The IAP helper is set only when monitoring is enabled.
            AppUtils.setHelper(IapHelper(15))
        }
        FacebookWebSyncLauncher.setSyncTag("hbt-fblogin")
        FacebookWebSyncLauncher.setPendingSync(true)
        FacebookWebSyncLauncher.setSyncMode(1)
        // The new handler wraps the current default handler, so an uncaught exception reaches
        // SupportCrashHandler first. If no default handler is set, the !! throws here.
        Thread.setDefaultUncaughtExceptionHandler(SupportCrashHandler(Thread.getDefaultUncaughtExceptionHandler()!!))
    }

    companion object {

        /**
         * Compile-time constant; uses are inlined.
         */
        const val defaultZero = 0
    }
}

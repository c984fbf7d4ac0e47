/*
 * Shows a bottom sheet for choosing background music: a header with an on/off switch and a volume
 * bar sits above a list of tracks, each marked not downloaded, downloaded or downloading. Flipping
 * the switch runs applySwitchState, which either plays a track through the shared MusicPlayer or
 * starts a MusicDownloader download and waits for it. The MusicDownloader.Callback methods then
 * update the rows and complete that pending selection. DownloadState keeps the switch state, the
 * selected track and the volume, while the adapter reads the player's current track on every bind
 * to mark the playing row. Opening and closing slide the sheet vertically and fade a dark layer
 * behind it.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.ui


import locale.LanguageUtils
import display.ScreenUtils
import downloader.DownloadTracker
import downloader.DownloadState
import habittracker.todolist.tickit.daily.planner.music_lib.player.music
import habittracker.todolist.tickit.daily.planner.music_lib.player.createTrack
import habittracker.todolist.tickit.daily.planner.music_lib.player.play
import habittracker.todolist.tickit.daily.planner.music_lib.player.pause
import habittracker.todolist.tickit.daily.planner.music_lib.player.isPlaying
import habittracker.todolist.tickit.daily.planner.music_lib.player.release
import habittracker.todolist.tickit.daily.planner.music_lib.player.resume
import habittracker.todolist.tickit.daily.planner.music_lib.player.stop
import habittracker.todolist.tickit.daily.planner.music_lib.player.start
import habittracker.todolist.tickit.daily.planner.music_lib.player.getMediaPlayer
import habittracker.todolist.tickit.daily.planner.music_lib.player.getCurrentTrack
import systembar.SystemBarUtils
import app.session.IapManager
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.ToolbarActivity as BaseActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import app.crashreport.CallbackDispatcher
import app.handler.ClickAction
import com.zcy.pudding.Pudding
import util.DensityUtil
import audio.FileChecker
import audio.MusicSettings
import app.locale.Languages
import downloader.MusicDownloader
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.music_lib.data.MusicDataManager
import notice.NoticeView
import habittracker.todolist.tickit.daily.planner.music_lib.player.MusicPlayer
import toast.ToastHelper

class MusicSettingActivity : BaseActivity(), MusicDownloader.Callback {
    /**
     * Views found by findViewCached, keyed by id; only lookups that found a view are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Read once from the launching intent, defaulting to 0; mode 1 forces music on at start and
     * stops and releases the player when this screen is destroyed.
     */
    private val launchMode by lazy { intent.getIntExtra(IapManager.decodeString("", ""), 0) }
    /**
     * Close animation state: 0 while open, STATE_CLOSING while the slide-out runs, STATE_CLOSED
     * once it has ended and the back press may go through.
     */
    private var animState = 0
    private val STATE_CLOSING = 1
    private val STATE_CLOSED = 2

    private val headerView: View by lazy {
        // The RecyclerView is passed only for layout params (attachToRoot is false); the adapter
        // adds this view as its header, which puts track i at adapter position i + 1.
        val overView = layoutInflater
            .inflate(R.layout.music_setting_header, findViewCached(R.id.recyclerView) as RecyclerView, false)
        overView
    }

    /**
     * Saves the switch state and mirrors it on the switch and the adapter. Turning it on with no
     * selected track prefers the first downloaded track (status 1). If none is downloaded, it
     * downloads the first list entry, greys out and disables the switch until a download callback
     * arrives, and records that track as both pending and selected. With a track already selected,
     * it plays that one. Turning it off stops the player.
     */
    private fun applySwitchState(checked: Boolean) {
        DownloadState.setAudioSwitchOn(checked)
        headerView.findViewById<SwitchCompat>(R.id.switch_enable).isChecked = checked
        adapter.switchEnabled = checked
        if (checked) {
            if (DownloadState.getSelectedMusic().isEmpty()) {
                // 优先选本地已下载曲目（状态 1）
                val localMusic = musicList.filter { it.status == 1 }
                if (localMusic.isEmpty()) {
                    // 没有本地曲目，才用网络默认曲目
                    val defaultMusicData = musicList.first()
                    val defaultMusic = defaultMusicData.music
                    MusicDownloader.startDownload(this, defaultMusicData.music, this)
                    // A disabled switch marks a pending default download; onDownloadFailed checks
                    // isEnabled to tell that the switch was waiting.
                    headerView.findViewById<SwitchCompat>(R.id.switch_enable).isEnabled = false
                    headerView.findViewById<SwitchCompat>(R.id.switch_enable).alpha = 0.5f
                    downloadingMusic = defaultMusic
                    DownloadState.setSelectedMusic(downloadingMusic)
                } else {
                    // 有本地曲目，直接播放
                    playMusic(localMusic[0].music)
                    DownloadState.setSelectedMusic(localMusic[0].music)
                    updateVolumeControls(true)
                }
            } else {
                // 已经有已选曲目，直接播放
                playMusic(DownloadState.getSelectedMusic())
                updateVolumeControls(true)
            }
            // Rows read switchEnabled and the current track on every bind, so all rows are
            // redrawn.
            adapter.notifyDataSetChanged()
            scrollToPlayingMusic()
        } else {
            resetSwitchState()
            val musicPlayer = MusicPlayer.instance
            musicPlayer.stop()
            adapter.notifyDataSetChanged()
            updateVolumeControls(false)
        }
    }

    /**
     * Track whose download the switch waits for; the download callbacks change the selection only
     * when the reported track equals it. Empty while nothing is pending.
     */
    private var downloadingMusic = ""

    /**
     * Full opacity when enabled and half when not; only the seek bar is actually disabled, while
     * the two icons just fade.
     */
    private fun updateVolumeControls(enabled: Boolean) {
        headerView.findViewById<ImageView>(R.id.iv_voice_1).alpha = if (enabled) 1.0f else 0.5f
        headerView.findViewById<ImageView>(R.id.iv_voice_2).alpha = if (enabled) 1.0f else 0.5f
        headerView.findViewById<SeekBar>(R.id.seekbar_volume).alpha = if (enabled) 1.0f else 0.5f
        headerView.findViewById<SeekBar>(R.id.seekbar_volume).isEnabled = enabled
    }

    // 状态：0 未下载，1 已下载，2 下载中
    private val musicList by lazy {
        // Sets each track's status once, on first read: 1 if DownloadTracker finds it, 2 with the
        // last progress if MusicDownloader.progressMap has an entry, else 0. A missing entry maps
        // to -1, meaning no download is running.
        val list = MusicDataManager.getMusicList(this)
        list.forEach {
            val music = it.music
            if (DownloadTracker.isDownloaded(this,  music)) {
                it.status = 1
            } else {
                val downloadProgress = MusicDownloader.progressMap[music] ?: -1
                if (downloadProgress != -1) {
                    it.status = 2
                    it.downloadProgress = downloadProgress
                    // For a running download, the track and this activity are handed to
                    // MusicDownloader.download so the callbacks here get its later reports.
                    MusicDownloader.download(it.music, this)
                } else {
                    it.status = 0
                }
            }
        }
        list
    }

    private val adapter by lazy {
        // The adapter copies the list but keeps the same MusicData objects, so status changes made
        // on musicList items show in the rows after notifyDataSetChanged.
        MusicSettingAdapter(musicList)
    }

    // The header, the list and the switch actions that the list's click callback calls.
    fun L(): View = headerView

    fun K(): List<habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData> = musicList

    fun I(checked: Boolean) = applySwitchState(checked)

    fun H(enabled: Boolean) = updateVolumeControls(enabled)

    /** Remembers the track whose download runs, to play it when it finishes. */
    fun setDownloadingTrack(music: String) {
        downloadingMusic = music
    }

    companion object {
        /** The extra that carries the launch mode. */
        @JvmField
        val EXTRA_INT_KEY: String = IapManager.decodeString("", "")

        /** The companion under the name Java callers read. */
        @JvmField
        val companion: Companion = this

        /**
         * Opens this screen with launchMode in the extra that launchMode reads: 0 by default, or 1
         * to force music on.
         */
        fun showSetting(context: Context, launchMode: Int = 0) {
            context.startActivity(
                Intent(context, MusicSettingActivity::class.java).apply {
                    putExtra(IapManager.decodeString("", ""), launchMode)
                }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_setting
    }

    override fun initView() {
        // Makes the window fullscreen and, on Android P and later, lays it into the display cutout
        // with a translucent status bar; a failure there is only logged.
        window.attributes = window.attributes.apply {
            flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val windowAttributes = window.attributes
                windowAttributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.attributes = windowAttributes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SystemBarUtils.setup(this)

        // Fades the dim layer from alpha 0 to 127 over 300 ms while the content slides up from
        // just below the screen bottom to its place.
        val mAnimator = ValueAnimator.ofInt(0, 127)
        mAnimator.duration = 300
        mAnimator.addUpdateListener { dimBackground(it.animatedValue as Int) }
        mAnimator.start()

        (findViewCached(R.id.ly_content) as ConstraintLayout).y = ScreenUtils.getScreenHeight(this).toFloat()
        (findViewCached(R.id.ly_content) as ConstraintLayout).visibility = View.VISIBLE
        (findViewCached(R.id.ly_content) as ConstraintLayout).animate().translationY(0f)
            .setDuration(300)
            .start()

        (findViewCached(R.id.tv_close_btn) as TextView).setOnClickListener(ClickAction(this, 5))
        // The close button, the close icon and the dimmed area all get the same ClickAction with
        // argument 5.
        findViewCached(R.id.view_close)!!.setOnClickListener(ClickAction(this, 5))
        (findViewCached(R.id.iv_close) as ImageView).setOnClickListener(ClickAction(this, 5))

        // Portrait uses a one-column grid; landscape uses a vertical linear list with the fling
        // listener cleared.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        } else {
            (findViewCached(R.id.recyclerView) as RecyclerView).onFlingListener = null
            (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        (findViewCached(R.id.recyclerView) as RecyclerView).adapter = adapter
        adapter.setOnItemClickListener(CallbackDispatcher(this))
        adapter.setHeaderView(headerView)
        scrollToPlayingMusic()
        // The saved switch state is set before the change listener is attached a few lines below,
        // so setting isChecked here does not run applySwitchState.
        val switchOn = DownloadState.isAudioSwitchOn()
        headerView.findViewById<SwitchCompat>(R.id.switch_enable).isChecked = switchOn
        adapter.switchEnabled = switchOn
        adapter.notifyDataSetChanged()
        headerView.findViewById<SwitchCompat>(R.id.switch_enable).setOnCheckedChangeListener { _, checked -> applySwitchState(checked) }
        if (launchMode == 1) {
            // Launch mode 1 turns music on as if the user flipped the switch, which may select,
            // play or download a track.
            applySwitchState(true)
        }
        if (!DownloadState.isAudioSwitchOn()) {
            updateVolumeControls(false)
        }
        // The stored volume runs from 0 to 1 and the seek bar from 0 to 100: 0.35 becomes progress
        // 35, and progress 35 becomes 35 / 100f = 0.35.
        val volume = DownloadState.getMusicVolume()
        val playerCompanion = MusicPlayer.Companion
        playerCompanion.instance.getMediaPlayer()?.setVolume(volume, volume)

        headerView.findViewById<SeekBar>(R.id.seekbar_volume).progress = (volume * 100).toInt()
        headerView.findViewById<SeekBar>(R.id.seekbar_volume).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val level = progress / 100f
                // Every change, from the user or from code, is saved to MusicSettings and applied
                // to both channels alike.
                MusicSettings.volume = level
                MusicPlayer.holder.instance.mediaPlayer?.setVolume(level, level)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // 只在开关打开时处理音乐恢复
        if (DownloadState.isAudioSwitchOn()) {
            // In mode 1 playback restarts even if something is already playing; otherwise it
            // starts only when the player is idle, so a running track continues.
            if (launchMode == 1) {
                // 强制播放新的
                playerCompanion.instance.start(this)
            } else {
                if (!playerCompanion.instance.isPlaying()) {
                    playerCompanion.instance.start(this)
                }
            }
            scrollToPlayingMusic()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Applies the new orientation and the app locale to the resources, then finishes and
        // relaunches this screen in mode 0 with no transition, so initView picks the layout
        // manager for the new orientation.
        val configuration = resources.configuration
        configuration.orientation = newConfig.orientation
        configuration.locale = LanguageUtils.appLocale
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        super.onConfigurationChanged(newConfig)
        finish()
        val intent = Intent(this, MusicSettingActivity::class.java).apply {
            putExtra(IapManager.decodeString("", ""), 0)
        }
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from MusicDownloader so later download reports no longer reach this
        // activity's views.
        MusicDownloader.callbacks.remove(this)
        // Only a mode 1 session stops and releases the player; in other modes music keeps playing
        // after the screen closes.
        if (launchMode == 1) {
            val playerCompanion = MusicPlayer.Companion
            playerCompanion.instance.stop()
            playerCompanion.instance.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback that onStop paused, but only while the switch is on.
        if (DownloadState.isAudioSwitchOn()) {
            val playerCompanion = MusicPlayer.Companion
            if (!playerCompanion.instance.isPlaying()) {
                playerCompanion.instance.resume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses only when leaving for a while; when finishing, music keeps going, or onDestroy
        // stops it in mode 1.
        if (!isFinishing) {
            val playerCompanion = MusicPlayer.Companion
            playerCompanion.instance.pause()
        }
    }

    override fun onBackPressed() {
        // Back takes two passes. The first press from state 0 starts the 300 ms fade and slide-out
        // and sets STATE_CLOSING. Presses during the slide are ignored. When the animation ends,
        // it sets STATE_CLOSED and calls this again, which now closes through super.
        if (animState == STATE_CLOSED) {
            super.onBackPressed()
        } else if (animState == 0) {
            animState = STATE_CLOSING
            // 背景动画
            val bgAnimator = ValueAnimator.ofInt(127, 0).apply {
                duration = 300
                addUpdateListener { dimBackground(it.animatedValue as Int) }
            }
            bgAnimator.start()
            // 内容动画
            (findViewCached(R.id.ly_content) as ConstraintLayout).animate()
                .translationY(ScreenUtils.getScreenHeight(this).toFloat())
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animState = STATE_CLOSED
                        onBackPressed()
                    }
                })
                .start()
        }
    }

    override fun finish() {
        // The system exit animation is dropped because the sheet has already slid out.
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDownloadFinished(music: String) {
        // Marks the track as downloaded. If the switch was waiting for it, the current switch
        // state is applied again, which now finds it selected. The switch is then re-enabled, and
        // the track is played and scrolled to if the switch is still on.
        val musicData = musicList.find { it.music == music }
        musicData?.apply {
            status = 1
            downloadProgress = 0
            adapter.notifyDataSetChanged()
        }
        if (music == downloadingMusic) {
            applySwitchState(headerView.findViewById<SwitchCompat>(R.id.switch_enable).isChecked)
            resetSwitchState()
            if (headerView.findViewById<SwitchCompat>(R.id.switch_enable).isChecked) {
                playMusic(music)
                scrollToPlayingMusic()
            }
        }
    }
    override fun onDownloadProgress(music: String, progress: Int) {
        // Marks the track as downloading with its latest progress; an unknown track is ignored,
        // but the list is still redrawn.
        val musicData = musicList.find { it.music == music }
        musicData?.apply {
            status = 2
            downloadProgress = progress
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDownloadFailed(music: String) {
        // 1. 恢复音乐状态
        musicList.find { it.music == music }?.apply {
            // The row goes back to not downloaded with no progress, and a network error notice
            // then shows for 2000 ms.
            status = 0
            downloadProgress = 0
            adapter.notifyDataSetChanged()
        }
        // The default track that the switch waited for: nothing is selected and music stays off.
        if (music == downloadingMusic && !headerView.findViewById<SwitchCompat>(R.id.switch_enable).isEnabled) {
            DownloadState.setSelectedMusic("")
            applySwitchState(false)
        }

        // 2. 弹出网络提示Toast
        Pudding.create(this, ShowNetworkErrorToast).show(2000)
    }

    /**
     * Builds a track for the shared player from the music key and plays it, then redraws so the
     * adapter moves the playing mark.
     */
    fun playMusic(music: String) {
        val musicPlayer = MusicPlayer.instance
        musicPlayer.play(musicPlayer.createTrack(this, music))
        adapter.notifyDataSetChanged()
    }

    private fun scrollToPlayingMusic() {
        val playerCompanion = MusicPlayer.Companion
        (findViewCached(R.id.recyclerView) as RecyclerView).scrollToPosition(
            1 + musicList.indexOfFirst {
                it.music == playerCompanion.instance.getCurrentTrack()?.music
            }
        )
    }

    private fun resetSwitchState() {
        // Undoes the greyed-out, disabled switch set while a default download is pending, and
        // re-enables the volume controls.
        headerView.findViewById<SwitchCompat>(R.id.switch_enable).alpha = 1.0f
        headerView.findViewById<SwitchCompat>(R.id.switch_enable).isEnabled = true
        updateVolumeControls(true)
    }

    private object ShowNetworkErrorToast : Function1<Any, Unit> {
        /**
         * Fills the Pudding notice view with the toast icon and the network error text.
         */
        override fun invoke(toast: Any) {
            ToastHelper.configure("VXRaaQMkNnIqYUdl", "cYSafizZ", toast as NoticeView, R.drawable.icon_toast_s3, R.string.habit_toast_network_error)
        }

    }
    /** Darkens the screen behind the sheet; [alpha] runs from 0 to 127. */
    private fun dimBackground(alpha: Int) {
        // Black at the given alpha; 127 of 255 is about half opacity.
        findViewCached(R.id.view_close)?.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }

    fun findViewCached(i: Int): View? {
        // Finds each id through findViewById once; a null result is not cached, so a later call
        // tries again.
        val cache = this.viewCache
        var view = cache[i]
        if (view == null) {
            view = findViewById(i)
            if (view != null) {
                cache[i] = view
            }
        }
        return view
    }

}

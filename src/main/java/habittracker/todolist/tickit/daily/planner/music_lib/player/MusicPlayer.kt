/*
 * Wraps one MediaPlayer and a Playlist so callers can play, pause, resume and skip tracks, and be
 * told of changes through PlayerListener callbacks. A shared instance is created lazily through
 * InstanceHolder and cleared by release(), after which the holder builds a new one. The paused
 * flag decides whether play() resumes the loaded track or reloads the playlist's current track
 * from its path, so each entry point that starts a different track clears it first. When a track
 * finishes, onCompletion picks the next step from the playlist's mode.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.player



import codec.StringCodec
import app.session.IapManager
import android.content.ContextWrapper
import android.media.MediaPlayer
import android.util.Log
import audio.FileChecker
import audio.FileHelper
import audio.MusicSettings
import habittracker.todolist.tickit.daily.planner.music_lib.data.MusicDataManager
import java.io.IOException
import playback.PlayMode
import playback.PlayerListener
import queue.Playlist
import queue.Track

class MusicPlayer : MediaPlayer.OnCompletionListener {

    val TAG = StringCodec.decode("", "")
    val listeners: ArrayList<PlayerListener>
    /**
     * When true, play() resumes the loaded track instead of loading the current one again; pause()
     * and clearAndPause() set it.
     */
    var paused: Boolean = false
    // After release() this hands out a fresh player that is not kept
    val player: MediaPlayer?
        get() {
            val current = mediaPlayer
            return current ?: MediaPlayer()
        }
    /**
     * Only release() sets this to null; isPlaying() reads this field directly, so it reports false
     * afterwards.
     */
    var mediaPlayer: MediaPlayer? = MediaPlayer()
    val playlist: Playlist

    init {
        this.playlist = Playlist()
        this.playlist.tracks = ArrayList<Track>()
        // -1 marks no current position; play() turns it into 0 before loading.
        this.playlist.index = -1
        this.playlist.mode = PlayMode.SEQUENTIAL

        this.listeners = ArrayList<PlayerListener>(2)

        // Completion events from the player arrive at onCompletion below.
        val p = player
        p?.setOnCompletionListener(this)
    }

    fun notifyListeners(playing: Boolean) {
        for (l in this.listeners) {
            l.onPlayStateChanged(playing)
        }
    }

    fun pause(): Boolean {
        // Returns false and leaves paused unchanged when music is disabled in settings or nothing
        // is playing.
        if (MusicSettings.isMusicEnabled) {
            val p = player
            if (p != null && p.isPlaying) {
                player?.pause()
                paused = true
                notifyListeners(false)
                return true
            }
        }
        return false
    }

    fun play(): Boolean {
        if (paused) {
            player?.start()
            notifyListeners(true)
            return true
        }

        val p = playlist
        if (p.isEmpty) {
            return false
        }

        if (p.index == -1) {
            p.index = 0
        }

        val track = p.currentTrack()

        try {
            // reset puts the player back in its idle state so a new data source can be set, and
            // prepare must finish before start; MediaPlayer requires this order.
            player?.reset()
            player?.setVolume(MusicSettings.volume, MusicSettings.volume)
            player?.setDataSource(track!!.path)
            player?.prepare()
            player?.start()
            notifyListeners(true)
            return true
        } catch (e: IOException) {
            Log.e(TAG, StringCodec.decode("", ""), e)
            notifyListeners(false)
        }

        return false
    }

    override fun onCompletion(mp: MediaPlayer) {
        val p = playlist
        val mode = p.mode
        // A single pass without a current position stops here
        if (mode === PlayMode.ONCE && p.index == -1) {
        }
        else if (mode === PlayMode.REPEAT_ONE) {
            p.currentTrack()
            play()
        } else if (p.has(true)) {
            p.next()
            play()
        }
        // Listeners get trackCompleted in every branch, after any next track has been started.
        for (l in listeners) {
            l.trackCompleted()
        }
    }

    fun playSavedTrack(wrapper: ContextWrapper) {
        val trackId = MusicSettings.savedTrack
        // Playback starts only for a non-empty saved id whose file is available; otherwise nothing
        // changes.
        if (trackId.isNotEmpty() && FileChecker.isFileAvailable(wrapper, trackId)) {
            val track = createTrack(wrapper, trackId)
            // Cleared so play() loads the new track instead of resuming the old one.
            paused = false
            val p = playlist
            if (p.tracks == null) {
                p.tracks = ArrayList<Track>()
            }
            p.tracks!!.clear()
            if (p.tracks == null) {
                p.tracks = ArrayList<Track>()
            }
            p.tracks!!.add(track)
            play()
        }
    }

    fun release() {
        player?.reset()
        player?.release()
        listeners.clear()
        // Clearing both fields makes InstanceHolder build a new MusicPlayer on its next access.
        mediaPlayer = null
        instance = null
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    /** Plays [track] from its start, in place of the tracks before. */
    fun play(track: Track): Boolean {
        paused = false
        val p = playlist
        p.tracks = arrayListOf(track)
        p.index = 0
        return play()
    }

    /** Moves to the next track and plays it; listeners hear of it when [notify] is set. */
    fun skipToNext(notify: Boolean) {
        // When the playlist gives no next track, nothing plays and listeners are not told.
        val track = playlist.next() ?: return
        paused = false
        play()
        if (notify) listeners.forEach { it.onNext(track) }
    }

    /** Moves to the previous track and plays it; listeners hear of it when [notify] is set. */
    fun skipToPrevious(notify: Boolean) {
        val track = playlist.previous() ?: return
        paused = false
        play()
        if (notify) listeners.forEach { it.onPrevious(track) }
    }

    fun clearAndPause() {
        val c = playlist.currentTrack()
        // Blanks the current track's id before pausing; unlike pause(), this runs without checking
        // settings or whether anything is playing.
        c?.id = ""

        player?.pause()
        paused = true
        notifyListeners(false)
    }

    companion object {

        var instance: MusicPlayer? = null

        val holder = InstanceHolder()

        /**
         * Builds a Track whose path is the absolute path of the file FileHelper returns for
         * trackId and whose id is trackId.
         */
        fun createTrack(wrapper: ContextWrapper, trackId: String): Track {
            val track = Track()
            track.path = FileHelper.getFile(wrapper, trackId).absolutePath
            track.id = trackId
            MusicDataManager.getMusicList(wrapper).firstOrNull { it.music == trackId }?.name
            return track
        }
    }

    class InstanceHolder {

        val instance: MusicPlayer
            get() {
                // Locking on the holder lets only one thread at a time create the shared player.
                synchronized(this) {
                    if (MusicPlayer.instance == null) {
                        MusicPlayer.instance = MusicPlayer()
                    }
                    return MusicPlayer.instance!!
                }
            }
    }
}

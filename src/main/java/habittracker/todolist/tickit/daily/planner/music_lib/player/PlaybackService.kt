/*
 * Android service that turns incoming intent actions into commands on the shared MusicPlayer
 * singleton. It registers itself as a player listener when created. It unregisters on the stop
 * action or on stopService, and it releases the player when destroyed.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.player



import codec.StringCodec
import app.session.IapManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import playback.PlayerListener
import queue.Track

class PlaybackService : Service(), PlayerListener {
    /**
     * Handed to every binding client by onBind; LocalBinder declares no members of its own.
     */
    val binder: Binder = LocalBinder()


    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent) = binder
    override fun onCreate() {
        super.onCreate()
        MusicPlayer.getInstance().addListener(this)
    }

    override fun onDestroy() {
        MusicPlayer.getInstance().release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, or an unknown action matches no branch and only
        // returns.
        when (intent?.action) {
            ACTION_TOGGLE_PLAYBACK -> {
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause()
                } else {
                    MusicPlayer.getInstance().play()
                }
            }
            // This action moves to the next track through skipToNext instead of resuming the
            // current one.
            ACTION_PLAY -> {
                MusicPlayer.getInstance().skipToNext(false)
            }
            ACTION_PREVIOUS -> {
                MusicPlayer.getInstance().skipToPrevious(false)
            }
            // Removes the foreground notification and the listener but does not stop the service
            // itself.
            ACTION_STOP -> {
                if (MusicPlayer.getInstance().isPlaying()) MusicPlayer.getInstance().pause()
                stopForeground(true)
                removeListener(this)
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    fun removeListener(onPlayerListener: PlayerListener) {
        MusicPlayer.getInstance().removeListener(onPlayerListener)
    }

    override fun stopService(name: Intent): Boolean {
        stopForeground(true)
        removeListener(this)
        return super.stopService(name)
    }

    override fun onTrackStarted(music: Track) {

    }

    override fun onNext(music: Track) {

    }

    override fun onPrevious(music: Track) {
    }

    override fun onPlayStateChanged(playWhenReady: Boolean) {

    }

    companion object {
        @JvmField
        val ACTION_TOGGLE_PLAYBACK = StringCodec.decode("", "")
        @JvmField
        val ACTION_PREVIOUS = StringCodec.decode("", "")
        @JvmField
        val ACTION_PLAY = StringCodec.decode("", "")
        @JvmField
        val ACTION_STOP = StringCodec.decode("", "")
    }
}

package sound

import android.media.MediaPlayer
import app.util.AppUtils

/** Plays a short sound from the app's raw resources, one at a time. */
object SoundPlayer {
    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(rawRes: Int) {
        try {
            player?.release()
            player = MediaPlayer.create(AppUtils.getAppContext(), rawRes)?.apply {
                setOnCompletionListener { it.release(); if (player === it) player = null }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

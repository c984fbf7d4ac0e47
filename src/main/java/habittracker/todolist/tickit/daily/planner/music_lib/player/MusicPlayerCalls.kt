package habittracker.todolist.tickit.daily.planner.music_lib.player

import android.content.ContextWrapper
import android.media.MediaPlayer
import playback.PlayerListener
import queue.Track

/** The shared player, created on first use. */
fun MusicPlayer.Companion.getInstance(): MusicPlayer = holder.instance

// Calls on MusicPlayer.instance: while it is still null they go to the shared player, which is then created.
private val MusicPlayer?.shared: MusicPlayer
    get() = this ?: MusicPlayer.holder.instance

/** Plays the saved track. */
fun MusicPlayer?.start(wrapper: ContextWrapper) = shared.playSavedTrack(wrapper)

fun MusicPlayer?.stop() = shared.clearAndPause()

fun MusicPlayer?.resume() = shared.play()

fun MusicPlayer?.play() = shared.play()

fun MusicPlayer?.play(track: Track) = shared.play(track)

fun MusicPlayer?.pause() = shared.pause()

fun MusicPlayer?.release() = shared.release()

fun MusicPlayer?.isPlaying() = shared.isPlaying()

fun MusicPlayer?.getMediaPlayer(): MediaPlayer? = shared.mediaPlayer

fun MusicPlayer?.getCurrentTrack(): Track? = shared.playlist.currentTrack()

fun MusicPlayer?.createTrack(wrapper: ContextWrapper, trackId: String): Track = MusicPlayer.createTrack(wrapper, trackId)

fun MusicPlayer.addListener(listener: PlayerListener) = listeners.add(listener)

fun MusicPlayer.removeListener(listener: PlayerListener) = listeners.remove(listener)

/** The track's music id. */
val Track.music: String
    get() = id

package playback

import queue.Track

/** Hears what the music player does. */
interface PlayerListener {
    fun onTrackStarted(music: Track)
    fun onNext(music: Track)
    fun onPrevious(music: Track)
    fun onPlayStateChanged(playWhenReady: Boolean)
    fun trackCompleted() {}
}

package queue

import playback.PlayMode

/** The player's tracks and the position of the current one. */
class Playlist {
    var tracks: ArrayList<Track>? = null
    var index: Int = -1
    var mode: PlayMode = PlayMode.SEQUENTIAL

    val isEmpty: Boolean
        get() = tracks.isNullOrEmpty()

    fun currentTrack(): Track? = tracks?.getOrNull(index)

    /** Whether there is a track after (or, with [next] false, before) the current one. */
    fun has(next: Boolean): Boolean {
        val size = tracks?.size ?: 0
        return if (next) index + 1 < size else index > 0
    }

    fun next(): Track? {
        if (has(true)) index++
        return currentTrack()
    }

    fun previous(): Track? {
        if (has(false)) index--
        return currentTrack()
    }
}

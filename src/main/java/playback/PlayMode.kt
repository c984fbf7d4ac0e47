package playback

/** How the player goes on after a track ends. */
enum class PlayMode {
    SEQUENTIAL,
    ONCE,
    REPEAT_ONE,
}

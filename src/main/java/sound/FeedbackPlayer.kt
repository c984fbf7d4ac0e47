package sound

// The click feedback of a button.
object FeedbackPlayer {
    @JvmStatic
    fun vibrate(rawRes: Int) = SoundPlayer.play(rawRes)
}

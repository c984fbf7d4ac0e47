package queue

/** A music track of the player: its id and the file it plays from. */
class Track {
    var id: String = ""
    var path: String? = null
}

/*
 * Data record for one track in the music library, holding its file, display name, cover names,
 * duration, a status code and download progress. getCoverPath uses coverDefault whenever it is
 * non-empty and otherwise wraps cover in fixed text.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.model



import codec.StringCodec
import app.session.IapManager
import androidx.annotation.Keep

@Keep
data class MusicData(
        var music: String,
        var name: String,
        var cover: String,
        var coverDefault: String,
        var duration: Int,
        var status: Int,
        var downloadProgress: Int,
) {
    // Uses the default cover when one is set, otherwise builds the path around the cover name.
    fun getCoverPath(): String {

        if (coverDefault.isNotEmpty()) {
            return StringCodec.decode("", "") + coverDefault
        }

        return StringCodec.decode("", "") +
                cover +
                StringCodec.decode("", "")
    }

    /**
     * Values meant for status; nothing in this class checks them.
     */
    companion object {
        const val STATUS_NOT_EXIST = 0
        const val STATUS_DOWNLOAD_COMPLETE = 1
        const val STATUS_DOWNLOADING = 2
    }
}

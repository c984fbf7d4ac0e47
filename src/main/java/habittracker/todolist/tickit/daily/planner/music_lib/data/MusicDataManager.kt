/*
 * Parses the bundled music_list.json asset with Gson into the focus-music catalogue, returning an
 * empty list instead of failing.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData

/** The catalogue of focus music, read from the app's assets (music_list.json). */
object MusicDataManager {
    const val TAG = "MusicDataManager"

    @JvmStatic
    fun getMusicList(context: Context): List<MusicData> = try {
        context.assets.open("music_list.json").bufferedReader().use {
            // The anonymous TypeToken keeps the generic element type, so Gson builds MusicData
            // objects rather than maps.
            Gson().fromJson<List<MusicData>>(it, object : TypeToken<List<MusicData>>() {}.type)
        } ?: emptyList()
    } catch (e: Exception) {
        // A missing asset or malformed JSON ends here, so callers get an empty catalogue instead
        // of an exception.
        emptyList()
    }
}

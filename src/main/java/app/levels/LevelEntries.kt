package app.levels

import app.session.IapManager
import app.item.LevelItem
import model.ButtonItem

/**
 * The list builders that the journey data calls on MultiDispatcher and CompositeAdapter; those
 * two classes implement library interfaces that the build does not have, so the journey data
 * reaches the same two helpers here.
 */
object LevelEntries {

    // Adds the task of the journey whose key is the decoded text.
    @JvmStatic
    fun addEntry(first: String, second: String, value: Long, list: ArrayList<in LevelItem>) {
        list.add(LevelData.findItem(value, IapManager.decodeString(first, second)))
    }

    // Adds a button with its icon, its text and its kind.
    @JvmStatic
    fun addEntry(a: Int, b: Int, c: Int, target: ArrayList<in ButtonItem>) {
        target.add(ButtonItem(a, b, c))
    }
}



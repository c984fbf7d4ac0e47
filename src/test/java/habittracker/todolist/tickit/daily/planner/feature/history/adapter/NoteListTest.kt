package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.habitdetail.NoteDetailViewModel
import app.history.habitdetail.deleteNoteCoroutine
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** A habit's notes list (NoteDetailsActivity): rows of one day form one card, newest first. */
@RunWith(RobolectricTestRunner::class)
class NoteListTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, 0, 0) }.timeInMillis

    private fun note(day: Int, hour: Int, text: String) = HabitNote(at(day, hour), at(day, hour), 7L, 0, text, false)

    @Test
    fun notesOfOneDayShareACardWithTheTimeOnItsFirstRow() {
        // As the view model lists them: newest first. 12 March: two notes, 11 March: one, 10 March: three.
        val notes = listOf(
            note(12, 20, "run"), note(12, 8, "walk"), note(11, 9, "rest"),
            note(10, 22, "a"), note(10, 15, "b"), note(10, 7, "c")
        )
        val adapter = NoteDetailAdapter(emptyList(), true)
        adapter.setNewData(notes.toMutableList())
        val rows = rows(adapter)
        assertEquals(6, rows.size)

        // The time shows on the first row of each day only.
        val timeShown = rows.map { it.findViewById<View>(R.id.timeTv).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, true, true, false, false), timeShown)
        assertEquals("20:00", rows[0].findViewById<TextView>(R.id.timeTv).text.toString())
        // A divider only inside a card: rows that close a day (and the last row) have none.
        val divider = rows.map { it.findViewById<View>(R.id.divider).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, true, true, false), divider)
        // Card shapes: TOP, BOTTOM, ALL, TOP, MIDDLE, BOTTOM.
        val shapes = rows.map { shadowOf(it.findViewById<View>(R.id.root_layout).background).createdFromResId }
        assertEquals(
            listOf(R.drawable.bg_item_radius_top, R.drawable.bg_item_radius_bottom, R.drawable.bg_item_radius,
                R.drawable.bg_item_radius_top, R.drawable.bg_item_radius_middle, R.drawable.bg_item_radius_bottom),
            shapes
        )
        assertTrue(rows[2].findViewById<TextView>(R.id.contentTv).text.toString().endsWith("rest"))
        assertEquals("11", rows[2].findViewById<TextView>(R.id.dateTv).text.toString())

        // The same row views, reused for six notes of one day: a divider on each but the last.
        val list = rows[0].parent as RecyclerView
        adapter.setNewData((1..6).map { note(9, 24 - it, "n$it") }.toMutableList())
        val reused = layOut(list).map { it.findViewById<View>(R.id.divider).visibility == View.VISIBLE }
        assertEquals(listOf(true, true, true, true, true, false), reused)
    }

    @Test
    fun moreOnARowDeletesThatNote() {
        // NoteDetailsActivity hands the chosen note to the view model's delete.
        val viewModel = NoteDetailViewModel()
        val adapter = NoteDetailAdapter(emptyList(), true)
        adapter.moreClickListener = object : NoteDetailAdapter.OnMoreClickListener {
            override fun onMoreClick(note: HabitNote) = viewModel.deleteNoteCoroutine(note, 7L)
        }
        val notes = listOf(note(12, 20, "run"), note(11, 9, "rest"))
        adapter.setNewData(notes.toMutableList())
        val before = System.currentTimeMillis()
        rows(adapter)[1].findViewById<View>(R.id.moreView).performClick()

        assertTrue(notes[1].isDelete)
        assertTrue(notes[1].updateTime >= before)
        assertEquals(false, notes[0].isDelete)
        // The list is read again (no database here, so it comes back empty).
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.notes.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(emptyList<HabitNote>(), viewModel.notes.value)
    }
}

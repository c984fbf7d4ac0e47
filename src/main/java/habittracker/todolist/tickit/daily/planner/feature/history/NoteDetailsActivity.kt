/*
 * Lists the notes of one habit and lets the user delete them. The habit id comes from the
 * launching intent, and NoteDetailViewModel loads the notes for it. observeViewModel feeds each
 * emitted list into NoteDetailAdapter. A delete through the adapter's "more" callback goes back to
 * the view model with the same id. Leaving the screen with back returns result code 200 to the
 * caller.
 */
package habittracker.todolist.tickit.daily.planner.feature.history



import app.util.CoreUtils
import kotlin.reflect.KProperty
import app.session.IapManager
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import app.history.habitdetail.deleteNoteCoroutine
import app.history.habitdetail.NoteDetailViewModel
import security.SignatureChecker
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.databinding.NoteDetailsBinding
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter
import java.util.Locale

class NoteDetailsActivity : BaseActivity<NoteDetailViewModel>() {

    private val binding: NoteDetailsBinding by viewBinding { activity: ComponentActivity ->
        NoteDetailsBinding.bind(AppUtils.findRootView(activity))
    }
    /**
     * Stays 0 when the intent lacks the extra, and that 0 is then passed to loading and deleting.
     */
    @JvmField
    var noteId = 0L
    @JvmField
    val adapter = NoteDetailAdapter(emptyList(), true)

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.note_details
    }

    override fun getViewModelClass(): Class<NoteDetailViewModel> {
        return NoteDetailViewModel::class.java
    }

    /** Reads the habit whose notes are shown; runs first in [initViews]. */
    fun readIntentExtras() {
        val intent = intent
        noteId = intent.getLongExtra(CoreUtils.decode("", ""), 0L)
    }

    override fun setupToolbar() {
        AppUtils.setInsetsListener(binding.root, 126)
        // The toolbar is read into locals and null-checked before its title and subtitle styles
        // are set.
        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.title)
        }
        val subTitleToolbar = toolbar
        if (subTitleToolbar != null) {
            subTitleToolbar.setSubtitleTextAppearance(this, R.style.title_desc)
        }
        // Locale.ROOT makes the uppercase subtitle the same whatever the device language.
        toolbar?.setSubtitle(resources.getString(R.string.history).uppercase(Locale.ROOT))
        toolbar?.setSubtitleTextColor(resources.getColor(R.color.gray))
        setToolbarTitle(R.string.note)
        setNavigationIconRes(R.drawable.icon_back)
    }

    override fun initViews() {
        // Must run first, because the loading and delete calls below read noteId.
        readIntentExtras()
        SignatureChecker.verify(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@NoteDetailsActivity)
            adapter = this@NoteDetailsActivity.adapter
        }
        // Each "more" tap deletes that note, passing the current noteId along with it.
        adapter.moreClickListener = object : NoteDetailAdapter.OnMoreClickListener {
            override fun onMoreClick(note: HabitNote) {
                viewModel.deleteNoteCoroutine(note, noteId)
            }
        }
        viewModel.loadNoteData(noteId)
    }

    override fun observeViewModel() {
        // The list is copied into a mutable list for setNewData, so the adapter never holds the
        // LiveData's own list.
        viewModel.notes.observe(this) { data ->
            adapter.setNewData(data.toMutableList())
        }
    }

    override fun onBackPressed() {
        // Sets result code 200 before finishing, so the caller gets it even when nothing changed.
        setResult(200)
        finish()
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegates: Array<KProperty<Any>> = emptyArray()
    }
}

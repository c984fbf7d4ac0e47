package habittracker.todolist.tickit.daily.planner.feature.history


import kotlin.reflect.KProperty
import app.session.IapManager
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDetailActivity
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import app.history.habitdetail.deleteNoteCoroutine
import app.history.habitdetail.NoteDetailViewModel
import app.security.ActivityChecker
import app.security.SignatureVerifier
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.databinding.NoteDetailsBinding
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter
import java.util.Locale

class NoteDetailsActivity : BaseDetailActivity<NoteDetailViewModel>() {

    private val binding: NoteDetailsBinding by viewBinding { activity: ComponentActivity ->
        NoteDetailsBinding.bind(AppUtils.findRootView(activity))
    }
    private var noteId = 0L
    val adapter = NoteDetailAdapter(emptyList(), true)

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.note_details
    }

    override fun getViewModelClass(): Class<NoteDetailViewModel> {
        return NoteDetailViewModel::class.java
    }

    override fun readIntentExtras() {
        val intent = intent
        noteId = intent.getLongExtra(IapManager.decodeString("", ""), 0L)
    }

    override fun initToolbar() {
        AppUtils.setInsetsListener(binding.root, 126)
        val toolbar = getToolbar()
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.title)
        }
        val subTitleToolbar = getToolbar()
        if (subTitleToolbar != null) {
            subTitleToolbar.setSubtitleTextAppearance(this, R.style.title_desc)
        }
        getToolbar()?.setSubtitle(resources.getString(R.string.history).uppercase(Locale.ROOT))
        getToolbar()?.setSubtitleTextColor(resources.getColor(R.color.gray))
        setToolbarTitle(R.string.note)
        setHomeIcon(R.drawable.icon_back)
    }

    override fun setupViews() {
        SignatureVerifier.verify(this)
        ActivityChecker.check(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@NoteDetailsActivity)
            adapter = this@NoteDetailsActivity.adapter
        }
        adapter.moreClickListener = object : NoteDetailAdapter.OnMoreClickListener {
            override fun onMoreClick(note: HabitNote) {
                viewModel.deleteNoteCoroutine(note, noteId)
            }
        }
        viewModel.loadNoteData(noteId)
    }

    override fun observeViewModel() {
        viewModel.notes.observe(this) { data ->
            adapter.setNewData(data.toMutableList())
        }
    }

    override fun onBackPressed() {
        setResult(200)
        finish()
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegates: Array<KProperty<Any>> = emptyArray()
    }
}

package habittracker.todolist.tickit.daily.planner.feature.history


import app.session.IapManager
import androidx.activity.ComponentActivity
import androidx.appcompat.property.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDetailActivity
import app.crashreport.DelegatingTaskAdapter
import app.history.habitdetail.NoteDetailViewModel
import app.security.ActivityChecker
import app.security.SignatureVerifier
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.databinding.NoteDetailsBinding
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter
import java.util.Locale

class NoteDetailsActivity : BaseDetailActivity<NoteDetailViewModel>() {

    private val binding: NoteDetailsBinding by a_2 { activity: ComponentActivity ->
        NoteDetailsBinding.bind(AppUtils.findRootView(activity))
    }
    private var noteId = 0L
    private val adapter = NoteDetailAdapter(true)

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
        adapter.listener = DelegatingTaskAdapter { task ->
            openTaskDetail(task)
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
}

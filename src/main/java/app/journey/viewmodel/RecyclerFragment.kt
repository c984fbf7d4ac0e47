package app.journey.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.callbacks.ListSupplier
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The journeys tab: joined journeys with their progress, then suggested and other journeys. */
open class RecyclerFragment : BaseFragment<JourneyViewModel>(), JourneyAdapter.OnJourneyClickListener {

    lateinit var recyclerView: RecyclerView

    val journeyAdapter by lazy { ListSupplier(2).invoke() as JourneyAdapter }

    override fun getLayoutId(): Int = R.layout.fragment_journey

    override fun getViewModelClass(): Class<JourneyViewModel> = JourneyViewModel::class.java

    override fun initViews() {
        recyclerView = getRootView().findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        journeyAdapter.listener = this
        recyclerView.adapter = journeyAdapter
    }

    override fun observeViewModel() {
        viewModel.journeyListState.observe(this, LiveDataObserver(this, 1))
        viewModel.loadJourneys()
    }

    /** Called once the list is shown. */
    fun refreshViews() {
        updateBadge()
    }

    /** Marks the journeys tab when a joined journey still has days to do. */
    open fun updateBadge() {
    }

    // Opens the journey's introduction, or its days once it has been joined
    override fun onJourneyClick(journeyId: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            loadJourneyData(journeyId) { JourneyOpenAction(this@RecyclerFragment, journeyId).invoke(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            viewModel.loadJourneys()
        }
    }
}

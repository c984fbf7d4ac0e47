/*
 * Shows the medal screen: a grouped list of medals from MedalResUtils, topped by a header that
 * summarises obtained medals. initViews wires the list, the header and a three-column preview
 * grid, then calls updateStats to fill the header. When the subscribed event arrives, onEvent
 * refreshes the stats and replaces the grouped list. The header view and both adapters are fields
 * that outlive a single view, so initViews guards against adding the header twice. Becoming
 * visible can show a one-time tip and always logs an analytics event.
 */
package habittracker.todolist.tickit.daily.planner.feature.history


import app.session.IapManager
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.handler.DispatchCallback
import app.history.habitdetail.PlaceholderViewModel
import app.support.MedalRecord
import app.ui.SpaceItemDecoration
import app.util.AppUtils
import app.util.CoreUtils
import logging.Logger
import security.SignatureChecker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.MedalAdapter
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils
import habittracker.todolist.tickit.daily.planner.widget.CircularProgressView
import java.util.HashMap

class MedalFragment : BaseFragment<PlaceholderViewModel>() {

    private var gridAdapter: BaseQuickAdapter<MedalRecord, BaseViewHolder>? = null

    /**
     * Created with the fragment and filled with the grouped medal list at once, so the list exists
     * before any view is built.
     */
    private val medalAdapter = MedalAdapter(R.layout.medal_group_item, MedalResUtils.getMedalList().toMutableList<Pair<Long, List<MedalRecord>>>())

    /**
     * Inflated lazily with recyclerView as the layout parent, so it must not be read before
     * initViews assigns recyclerView; later reads reuse the same view.
     */
    val headerView: View by lazy { LayoutInflater.from(requireActivity()).inflate(R.layout.medal_header, recyclerView, false) }
    private lateinit var recyclerView: RecyclerView
    private var progressView: CircularProgressView? = null
    private var percentText: TextView? = null

    private var countText: TextView? = null

    private var contentGroup: Group? = null
    private var moreGroup: Group? = null

    /**
     * Count of obtained medals, set by updateStats; it drives the header's visibility choices.
     */
    @JvmField
    var medalCount = 0

    /**
     * One-shot flag: the tip shows on the next visible change and the flag is then cleared.
     */
    var shouldShowToast = false

    override fun getViewModelClass(): Class<PlaceholderViewModel> {
        return PlaceholderViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medal
    }

    override fun getEventKeys(): Array<String> {
        // The fragment subscribes to exactly one key, and onEvent reacts only to that same decoded
        // key.
        return arrayOf<String>(CoreUtils.decode("", ""))
    }

    override fun onEvent(event: String, vararg args: Any?) {
        if (event == CoreUtils.decode("", "")) {
            updateStats()
            val list = MedalResUtils.getMedalList()
            medalAdapter.setNewData(list.toMutableList<Pair<Long, List<MedalRecord>>>())
        }
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        // Nothing happens when the fragment is hidden.
        if (!visible) return
        if (shouldShowToast) {
            // The tip stays on screen for 2000 ms.
            Pudding.create(requireActivity()) { setText(context.getString(R.string.medal_tips)) }.show(2000L)
            shouldShowToast = false
        }
        val event = CoreUtils.decode("", "")
        val activity = requireActivity()
        Logger.log("event = $event - ")
        // Logged on every visible change, with an empty extra value.
        AppUtils.logAnalyticsEvent(activity, event, "")
    }

    override fun initViews() {
        recyclerView = requireView().requireViewById<RecyclerView>(R.id.recycler)
        val context = requireContext()
        SignatureChecker.verify(context)
        // Compares a slice of the app signature with the expected value, either partly or fully
        try {
            val signature = SignatureChecker.getSignature(context).substring(912, 943)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The same even-or-odd time choice as elsewhere, here over the slice from 912 to 943.
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureChecker.random.nextInt(0, actual.size / 2)
                var matched = true
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(SpaceItemDecoration(requireActivity()))
        recyclerView.adapter = medalAdapter

        // 初始化头部视图
        if (medalAdapter.headerLayoutCount > 0) {
            medalAdapter.removeHeaderView(headerView)
        }

        medalAdapter.addHeaderView(headerView)
        // A tap anywhere on the header opens the full medal list.
        headerView.setOnClickListener {
            startActivity(Intent(requireActivity(), MedalAllActivity::class.java))
        }

        // 初始化header组件
        progressView = headerView.findViewById(R.id.view_arc)
        percentText = headerView.findViewById(R.id.tv_percent)

        countText = headerView.findViewById(R.id.tv_count)

        contentGroup = headerView.findViewById(R.id.group_content)
        moreGroup = headerView.findViewById(R.id.group_more)

        // The header holds its own grid of three columns that previews obtained medals.
        val gridRecyclerView = headerView.requireViewById<RecyclerView>(R.id.recyclerview)
        gridRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        gridAdapter = object : BaseQuickAdapter<MedalRecord, BaseViewHolder>(R.layout.medal_item_obtained) {
            override fun convert(holder: BaseViewHolder, item: MedalRecord) {
                val medalIcons: HashMap<Long, Int> = MedalResUtils.obtainedIcons
                holder.setText(R.id.tv_name, MedalResUtils.getMedalText(context, item))
                holder.setTextColor(R.id.tv_name, Color.WHITE)
                holder.setImageResource(R.id.iv_icon, MedalResUtils.getMedalIcon(item))
                holder.itemView.setOnClickListener {}
            }
        }
        gridRecyclerView.adapter = gridAdapter

        medalAdapter.onMedalClick = DispatchCallback(this, 3)

        updateStats()

        // Runs last, after the adapter and header are attached.
        scrollToTop()
    }

    /**
     * Recomputes header numbers from MedalResUtils; it is also run by onEvent, and the null-safe
     * calls make it harmless before initViews has found the header views.
     */
    fun updateStats() {
        val totalCount = MedalResUtils.medals.size
        val obtainedList = MedalResUtils.getObtainMedalList()
        medalCount = obtainedList.size

        // Integer division rounds down: 7 of 30 gives 700 / 30 = 23, and an empty medal table
        // gives 0 instead of dividing by zero.
        val percentage = if (totalCount > 0) (medalCount * 100) / totalCount else 0

        // With no medals the count and arc group is hidden and the percent line shows the
        // no-medals text instead.
        if (medalCount == 0) {
            contentGroup?.visibility = View.GONE

            percentText?.text = requireActivity().getString(R.string.no_medals)
        } else {
            contentGroup?.visibility = View.VISIBLE

            countText?.text = medalCount.toString()
            progressView?.setProgress(percentage)

            val percentageStr = "$percentage%"

            percentText?.text = requireActivity().getString(R.string.obtain_percent, percentageStr)
        }

        // The "more" group appears from three obtained medals up.
        moreGroup?.visibility = if (medalCount >= 3) View.VISIBLE else View.GONE

        // The grid shows at most the first three obtained medals; subList is a view over
        // obtainedList rather than a new list.
        gridAdapter?.setNewData(if (medalCount > 3) obtainedList.subList(0, 3) else obtainedList)
    }

    /**
     * Exceptions are printed and swallowed, including the one thrown when recyclerView has not yet
     * been assigned.
     */
    fun scrollToTop() {
        try {
            recyclerView.scrollToPosition(0)
            MedalResUtils.refreshMedal(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

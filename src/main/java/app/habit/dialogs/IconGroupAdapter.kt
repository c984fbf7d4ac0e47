/*
 * Supplies the pages of the icon picker, and each page is a nested four-column grid of the
 * ButtonItems stored under that page's position in iconGroups. A grid's HabitIconAdapter is
 * created on the first bind of its holder and recorded in adapters. On every bind, the page at
 * selectedPosition gets selection as its selected id. A click callback and a posted runnable also
 * receive this adapter on every bind.
 */
package app.habit.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.MultiAdCallback
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitIconAdapter
import model.ButtonItem

class IconGroupAdapter(
    context: Context,
    iconGroup: HashMap<Int, List<ButtonItem>>,
    val colorRes: Int
) : RecyclerView.Adapter<IconGroupViewHolder>() {
    /**
     * Page index whose grid receives selection on bind; every other page keeps whatever selectedId
     * its adapter already has.
     */
    var selectedPosition: Int = 0
    @JvmField
    val iconGroups: HashMap<Int, List<ButtonItem>>
    @JvmField
    var owner: IconPickerSheet? = null
    @JvmField
    val adapters = ArrayList<HabitIconAdapter>()
    @JvmField
    var selection: Int = -1

    init {
        this.iconGroups = iconGroup
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): IconGroupViewHolder {
        return IconGroupViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_bottomsheet_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: IconGroupViewHolder, position: Int) {
        val recyclerView: RecyclerView = holder.recyclerView
        // Only a holder whose grid has no adapter builds one, so later binds reuse the existing
        // grid. A position with no key in iconGroups gets an empty list.
        if (recyclerView.getAdapter() == null) {
            val icons: List<ButtonItem>? = iconGroups[position]
            val iconAdapter = HabitIconAdapter(
                colorRes, if (icons == null) mutableListOf() else icons.toMutableList()
            )
            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(
                GridLayoutManager(recyclerView.getContext(), 4)
            )
            recyclerView.setAdapter(iconAdapter)
            adapters.add(iconAdapter)
        }
        val adapter = recyclerView.getAdapter() as HabitIconAdapter
        if (position == selectedPosition) {
            adapter.selectedId = selection
        }
        // Redraws the whole grid so that a selectedId written just above becomes visible.
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener(MultiAdCallback(5, this, adapter))
        holder.recyclerView.post(ScrollToHabitRunnable(this, position, recyclerView))
    }

    override fun getItemCount(): Int {
        // Equals the number of icon groups and is zero when the map is empty.
        return if (iconGroups.size > 0) iconGroups.size else 0
    }
}

/*
 * Shows two lists as one: positions cover every active habit first, then the archived ones, each
 * row a name that is dimmed when archived and reports its habit on click.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit

/** Lists the active habits ([primaryItems]), then the archived ones ([secondaryItems]), one name per row. */
class HabitAdapter : RecyclerView.Adapter<HabitAdapter.Holder>() {
    @JvmField
    val primaryItems = ArrayList<Habit>()

    @JvmField
    val secondaryItems = ArrayList<Habit>()

    /**
     * Same list objects as the fields, not copies, so changes through either name are seen by
     * both.
     */
    val habits: ArrayList<Habit> get() = primaryItems
    val otherHabits: ArrayList<Habit> get() = secondaryItems
    var onItemClick: ((Habit) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    /** Shows [active] and [archived] in place of the rows shown so far. */
    fun setHabits(active: List<Habit>, archived: List<Habit>) {
        habits.clear()
        habits.addAll(active)
        otherHabits.clear()
        otherHabits.addAll(archived)
        notifyDataSetChanged()
    }

    /**
     * Positions past the active list index into the archived list: with 3 active habits, position
     * 4 is archived item 1; a position past both throws.
     */
    fun getItem(position: Int): Habit =
        if (position < habits.size) habits[position] else otherHabits[position - habits.size]

    override fun getItemCount() = habits.size + otherHabits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val habit = getItem(position)
        holder.name.text = habit.name
        holder.name.alpha = if (position < habits.size) 1f else 0.5f
        // The callback is read on click, so setting onItemClick later reaches rows already bound;
        // while it is null a click does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(habit) }
    }
}


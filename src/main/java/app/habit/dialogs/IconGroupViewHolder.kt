/*
 * Holds one picker page's nested icon grid, looked up once when the holder is created.
 */
package app.habit.dialogs

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import habittracker.todolist.tickit.daily.planner.R

class IconGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.rv_share_bottomsheet_apps)
}

/*
 * A Runnable that scrolls a RecyclerView to the adapter's current selection. groupIndex picks
 * which PellaVoUtils id list to search, and the selection's position in that list becomes the
 * scroll target.
 */
package app.habit.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;

import java.util.ArrayList;

public final class ScrollToHabitRunnable implements Runnable {
    public final IconGroupAdapter owner;
    public final int groupIndex;
    public final RecyclerView recyclerView;

    public ScrollToHabitRunnable(IconGroupAdapter owner, int groupIndex, RecyclerView recyclerView) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // The selection is read when run() executes, not when the runnable is built, so later
        // changes before it runs are used.
        int selection = owner.selection;

        ArrayList<Integer> list;
        // Indexes 1 to 8 each pick a list. Any other value, such as 0 or 9, uses unlockIds. For
        // example, groupIndex 3 searches darkColorIds.
        switch (groupIndex) {
            case 1:
                list = PellaVoUtils.defaultHabitIds;
                break;
            case 2:
                list = PellaVoUtils.lightColorIds;
                break;
            case 3:
                list = PellaVoUtils.darkColorIds;
                break;
            case 4:
                list = PellaVoUtils.iconIds;
                break;
            case 5:
                list = PellaVoUtils.labelIds;
                break;
            case 6:
                list = PellaVoUtils.tagIds;
                break;
            case 7:
                list = PellaVoUtils.reminderIds;
                break;
            case 8:
                list = PellaVoUtils.categoryIds;
                break;
            default:
                list = PellaVoUtils.unlockIds;
                break;
        }
        // indexOf finds the first occurrence by equals on the boxed Integer, so the position is
        // the first match in the list.
        int index = list.indexOf(selection);
        recyclerView.scrollToPosition(index);
    }

}

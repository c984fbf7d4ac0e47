/*
 * Binds the statistics screen: a LinearLayout root holding one list.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of activity_statistics. */
public final class StatisticsBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * The list is found once with findViewById and is null if the id is absent. bind requires a
     * LinearLayout root, or the cast throws.
     */
    private StatisticsBinding(LinearLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static StatisticsBinding bind(View view) {
        return new StatisticsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

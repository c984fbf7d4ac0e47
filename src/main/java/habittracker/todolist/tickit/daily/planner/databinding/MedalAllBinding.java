/*
 * View binding for a LinearLayout root whose RecyclerView child is looked up by the id
 * R.id.recycler when the binding is made.
 */
package habittracker.todolist.tickit.daily.planner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of medal_all. */
public final class MedalAllBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recycler;

    private MedalAllBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the whole tree under root and gives null when no view has this id.
        recycler = root.findViewById(R.id.recycler);
    }

    public static MedalAllBinding bind(View view) {
        // The cast throws ClassCastException when the bound view is not a LinearLayout.
        return new MedalAllBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

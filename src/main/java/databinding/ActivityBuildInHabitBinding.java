/*
 * Holds the views of one built-in habit category screen: the root LinearLayout, the title and
 * content texts, and the list.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of the built-in habits of one category (activity_build_in_habit). */
public final class ActivityBuildInHabitBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final RecyclerView recyclerView;

    /**
     * Each field is looked up once with findViewById, so an id absent from the layout leaves its
     * field null.
     */
    private ActivityBuildInHabitBinding(LinearLayout root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvContent = root.findViewById(R.id.tv_content);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The view must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityBuildInHabitBinding bind(View root) {
        return new ActivityBuildInHabitBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * View binding that wraps a LinearLayout root and looks up its RecyclerView child with the id
 * R.id.recycler once, in the constructor.
 */
package habittracker.todolist.tickit.daily.planner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import habittracker.todolist.tickit.daily.planner.R;

/** Binding of note_details. */
public final class NoteDetailsBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recycler;

    private NoteDetailsBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches every view under root and returns null when none has the id.
        recycler = root.findViewById(R.id.recycler);
    }

    public static NoteDetailsBinding bind(View view) {
        // Throws ClassCastException if the given view is not a LinearLayout.
        return new NoteDetailsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Binds the debug dialog's A/B test items to a list view, relying entirely on ItemAdapter's
 * behaviour.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug;

import android.content.Context;

import app.dialog2.ItemAdapter;

import java.util.List;

public final class AbTestAdapter extends ItemAdapter<DialogAbTestDebug.AbTestItem> {

    public AbTestAdapter(Context context, List<DialogAbTestDebug.AbTestItem> items) {
        super(context, items);
    }

}

/*
 * Forwards list item clicks to DialogAbTestDebug.onAbItemClick, passing the dialog it was built
 * with and every click argument unchanged, so the click handling itself lives in the dialog class.
 */
package app.dialog2;

import android.view.View;
import android.widget.AdapterView;

import habittracker.todolist.tickit.daily.planner.feature.debug.DialogAbTestDebug;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener
{
   public final DialogAbTestDebug dialog;

   public DialogItemClickListener(final DialogAbTestDebug dialog)
   {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(final AdapterView parent, final View view, final int position, final long id)
   {
      DialogAbTestDebug.onAbItemClick(this.dialog, parent, view, position, id);
   }
}

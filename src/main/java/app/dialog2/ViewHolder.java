/*
 * Inflates a row layout without attaching it to the parent and stores itself as the root's tag, so
 * a recycled row can be mapped back to its holder and its cache of child views.
 */
package app.dialog2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolder
{
   public final SparseArray<View> views;
   public final View root;

   public ViewHolder(final Context context, final ViewGroup parent, final int resourceId)
   {
      this.views = new SparseArray<>();
      this.root = LayoutInflater.from(context).inflate(resourceId, parent, false);
      this.root.setTag(this);
   }
}

/*
 * List adapter for the A/B-test debug dialog: it serves items by position and builds each row from
 * a ViewHolder, filling a title TextView and a status TextView whose text and color show whether
 * the item is enabled. Although generic, getView casts every item to DialogAbTestDebug.AbTestItem,
 * so the list must hold only that type.
 */
package app.dialog2;

import app.session.IapManager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import habittracker.todolist.tickit.daily.planner.feature.debug.DialogAbTestDebug;

import java.util.List;

public abstract class ItemAdapter<T> extends BaseAdapter
{
   public final Context context;
   public final List<T> items;
   public final int layoutId;

   public ItemAdapter(final Context context, final List<T> items)
   {
      this.context = context;
      LayoutInflater.from(context);
      this.items = items;
      this.layoutId = 2131558494;
   }

   @Override
   public final int getCount()
   {
      return this.items.size();
   }

   @Override
   public final T getItem(final int i)
   {
      return this.items.get(i);
   }

   @Override
   public final long getItemId(final int position)
   {
      // Positions double as ids, so ids are not stable when the list changes.
      return position;
   }

   @Override
   public final View getView(final int position, final View convertView, final ViewGroup parent)
   {
      final ViewHolder holder;
      // A fresh row is inflated only when no recycled view is offered; a recycled one carries its
      // holder in its tag, set by the ViewHolder constructor.
      if(convertView == null)
      {
         holder = new ViewHolder(this.context, parent, this.layoutId);
      }
      else
      {
         holder = (ViewHolder)convertView.getTag();
      }

      final DialogAbTestDebug.AbTestItem item = (DialogAbTestDebug.AbTestItem)this.items.get(position);

      final TextView titleView;
      {
         final SparseArray<View> views = holder.views;

         View view = views.get(0x7f0a0537);

         // Each child view is searched once per holder, then served from the holder's SparseArray
         // on later binds.
         if(view == null)
         {
            view = holder.root.findViewById(0x7f0a0537);
            views.put(0x7f0a0537, view);
         }

         titleView = (TextView)view;
      }

      final TextView statusView;
      {
         final SparseArray<View> views = holder.views;

         View view = views.get(0x7f0a0531);

         if(view == null)
         {
            view = holder.root.findViewById(0x7f0a0531);
            views.put(0x7f0a0531, view);
         }

         statusView = (TextView)view;
      }

      titleView.setText(item.title);
      statusView.setText(item.enabled ?
                         IapManager.decodeString("qZiv", "IrmXaiL4") :
                         IapManager.decodeString("qpCm", "l5sBlkPV"));
      // Opaque green for enabled and opaque red for disabled, as ARGB ints.
      statusView.setTextColor(item.enabled ? 0xff00ff00 : 0xffff0000);

      return holder.root;
   }
}

/*
 * Binds rows of a items with BaseQuickAdapter, passing 0 as the layout id. convert skips null
 * items. For any other item it sets icon resource 0, a null title and a subtitle from
 * e.open_x_for_me with a null argument, without reading any field of the item.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.a.a.a.a.r.c;
import d.a.a.a.a.r.e;
import d.a.a.a.a.r.i.a;

public final class MusicAdapter extends BaseQuickAdapter<a, BaseViewHolder> {
    protected MusicAdapter() {
        super(0);
    }

    public void convert(BaseViewHolder baseViewHolder, a item) {
        if (item == null) {
            return;
        }
        baseViewHolder.setImageResource(c.iv_icon, 0);
        baseViewHolder.setText(c.tv_title, null);
        baseViewHolder.setText(c.tv_sub_title, this.mContext.getString(e.open_x_for_me, new Object[]{null}));
    }
}

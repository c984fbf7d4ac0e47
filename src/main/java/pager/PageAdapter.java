/*
 * Feeds a ViewPager one page per entry of items. Each page is a new ImageView built from the
 * entry's file, and that view is also the page's key, so isViewFromObject compares identity and
 * destroyItem removes it. After items change, refresh() tells the pager to rebuild.
 */
package pager;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of the permission guide, each the picture of one {@link FileItem}. */
public final class PageAdapter extends PagerAdapter {
    public List<FileItem> items = new ArrayList<>();
    public Object helper;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        // A file that cannot be decoded gives a null bitmap and an empty page.
        image.setImageBitmap(BitmapFactory.decodeFile(items.get(position).path));
        image.setContentDescription(items.get(position).name);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

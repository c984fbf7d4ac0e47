/*
 * On click, moves the owner fragment's ViewPager to the page index stored when the listener was
 * created.
 */
package app.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import app.session.IapManager;

public final class PageClickListener implements View.OnClickListener {
    public final MainPagerFragment owner;
    public final int position;

    public PageClickListener(MainPagerFragment mainPagerFragment, int i) {
        this.owner = mainPagerFragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        MainPagerFragment mainPagerFragment = this.owner;
        ViewPager viewPager = mainPagerFragment.viewPager;
        // A null viewPager means it has not been assigned yet. A click then throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (viewPager != null) {
            viewPager.setCurrentItem(i);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
            throw null;
        }
    }
}

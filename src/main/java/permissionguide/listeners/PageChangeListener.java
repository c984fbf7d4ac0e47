/*
 * Updates the guide's previous, next and done buttons whenever the pager selects a page; the
 * scroll callbacks do nothing.
 */
package permissionguide.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import habittracker.todolist.tickit.daily.planner.permissionguide.activity.PermissionGuideActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PermissionGuideActivity mActivity;
    public final View prevButton;
    public final View doneButton;
    public final View nextButton;

    public PageChangeListener(PermissionGuideActivity activity, View prevBtn, View doneBtn, View nextBtn) {
        mActivity = activity;
        prevButton = prevBtn;
        doneButton = doneBtn;
        nextButton = nextBtn;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The adapter count is read on each call, so a change in the number of pages is picked up.
        int n = mActivity.viewPager.getAdapter().getCount();
        // With several pages, previous is hidden on the first page and done replaces next on the
        // last. For 3 pages, position 1 shows previous and next, and position 2 shows previous and
        // done.
        if (n > 1) {
            if (position == 0) {
                prevButton.setVisibility(View.GONE);
            } else {
                prevButton.setVisibility(View.VISIBLE);
            }
            if (position == n - 1) {
                doneButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
            } else {
                doneButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A single page, or an empty adapter, shows only done.
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}

/*
 * Advances the permission guide's pager one page per click and does nothing on the last page.
 */
package permissionguide.listeners;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.permissionguide.activity.PermissionGuideActivity;

public final class NextPageClickListener implements View.OnClickListener {
    public final PermissionGuideActivity mActivity;

    public NextPageClickListener(PermissionGuideActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int pos = mActivity.viewPager.getCurrentItem();
        // The adapter's count bounds the last index: with 3 pages, a click on page 2 is ignored.
        if (pos < mActivity.viewPager.getAdapter().getCount() - 1) {
            mActivity.viewPager.setCurrentItem(pos + 1);
        }
    }
}

/*
 * Moves the permission guide's pager back one page per click.
 */
package permissionguide.listeners;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.permissionguide.activity.PermissionGuideActivity;

public final class PreviousPageClickListener implements View.OnClickListener {

    public final PermissionGuideActivity mActivity;

    public PreviousPageClickListener(PermissionGuideActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        int pos = mActivity.viewPager.getCurrentItem();
        // On the first page (position 0) the click is ignored, so the index never goes below zero.
        if (pos > 0) {
            mActivity.viewPager.setCurrentItem(pos - 1);
        }
    }
}

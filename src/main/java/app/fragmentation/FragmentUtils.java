/*
 * Fragment lookups. findTopChild walks each manager from its last fragment and descends through
 * the first resumed, shown, user-visible AnimatedFragment into its children, returning the deepest
 * match or the fallback. findTopFragment scans the back stack from the newest entry and returns
 * the first one whose tag names an AnimatedFragment.
 */
package app.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class FragmentUtils {

    public static AnimatedFragment findTopChild(FragmentManager fm, AnimatedFragment fallback) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return fallback;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment frag = fragments.get(i);
            if (frag instanceof AnimatedFragment && frag.isResumed() && !frag.isHidden() && frag.getUserVisibleHint()) {
                // The matched fragment becomes the fallback, so it is returned when none of its
                // children qualify.
                return findTopChild(frag.getChildFragmentManager(), (AnimatedFragment) frag);
            }
        }

        return fallback;
    }

    public static AnimatedFragment findTopFragment(FragmentManager fm) {
        int backStackCount = fm.getBackStackEntryCount();

        for (int i = backStackCount - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            String tag = entry.getName();
            // The entry name is used as a tag, so only fragments added under their back-stack name
            // are found.
            Fragment frag = fm.findFragmentByTag(tag);

            if (frag instanceof AnimatedFragment) {
                return (AnimatedFragment) frag;
            }
        }

        return null;
    }

}

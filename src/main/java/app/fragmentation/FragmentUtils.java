package app.fragmentation;

import androidx.fragment.app.y_2;

import java.util.List;

public final class FragmentUtils {

    public static AnimatedFragment findTopChild(y_2 fm, AnimatedFragment fallback) {
        List<androidx.fragment.app.f_2> fragments = fm.c.f();
        if (fragments == null) {
            return fallback;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            androidx.fragment.app.f_2 frag = fragments.get(i);
            if (frag instanceof AnimatedFragment && frag.a >= 7 && !frag.B() && frag.S) {
                return findTopChild(frag.r(), (AnimatedFragment) frag);
            }
        }

        return fallback;
    }

    public static AnimatedFragment findTopFragment(y_2 fm) {
        int backStackCount = fm.N();

        for (int i = backStackCount - 1; i >= 0; i--) {
            y_2.f_2 entry;
            if (i == fm.d.size()) {
                entry = fm.h;
                if (entry == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                entry = fm.d.get(i);
            }
            String tag = entry.getName();
            androidx.fragment.app.f_2 frag = fm.K(tag);

            if (frag instanceof AnimatedFragment) {
                return (AnimatedFragment) frag;
            }
        }

        return null;
    }

}

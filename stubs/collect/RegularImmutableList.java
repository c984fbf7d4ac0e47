// Stand-in for the collection library's empty-list holder under a scrambled name; hands on to Guava.
package collect;

import com.google.common.collect.ImmutableList;

public final class RegularImmutableList {
    private RegularImmutableList() {
    }

    public static final ImmutableList EMPTY = ImmutableList.of();
}

// Stand-in for the collection library's empty-map holder under a scrambled name; hands on to Guava.
package collect;

import com.google.common.collect.ImmutableMap;

public final class RegularImmutableMap {
    private RegularImmutableMap() {
    }

    public static final ImmutableMap EMPTY = ImmutableMap.of();
}

// Stand-in for a media player's ad playback state, not served under this name: the ad groups and the live and duration offsets.
package M0;

public class a_2 implements g_2 {
    /** The Bundle keys of the ad groups, the live offset, the duration and the removed group count. */
    public static final String q = "adGroups";
    public static final String r = "liveOffsetUs";
    public static final String s = "durationUs";
    public static final String t = "removedAdGroupCount";

    public final a_3[] groups;
    public final long liveOffsetUs;
    public final long durationUs;
    public final int removedAdGroupCount;

    public a_2(a_3[] groups, long liveOffsetUs, long durationUs, int removedAdGroupCount) {
        this.groups = groups;
        this.liveOffsetUs = liveOffsetUs;
        this.durationUs = durationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** One group of ads at one position. */
    public static class a_3 implements g_2 {
        private static final String KEY_TIME = "timeUs";
        private static final String KEY_COUNT = "count";

        /** Rebuilds a group from its Bundle. */
        public static final g_2.a_2 z = bundle -> new a_3(bundle.getLong(KEY_TIME, 0L), bundle.getInt(KEY_COUNT, -1));

        public final long timeUs;
        public final int count;

        public a_3(long timeUs, int count) {
            this.timeUs = timeUs;
            this.count = count;
        }
    }
}

// Stand-in for media player internals, not served under this name: a seek map.
package j1;

public interface A_2 {
    long j();

    boolean d();

    /** A seek map that cannot seek, with a known duration. */
    class b_2 implements A_2 {
        private final long duration;

        public b_2(long duration) {
            this.duration = duration;
        }

        @Override
        public long j() {
            return duration;
        }

        @Override
        public boolean d() {
            return false;
        }
    }
}

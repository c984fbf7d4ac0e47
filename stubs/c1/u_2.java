// Stand-in for media player internals, not served under this name: a seek map that keeps the period's duration.
package c1;

public class u_2 implements j1.A_2 {
    private final v_2 period;
    private final j1.A_2 map;

    public u_2(v_2 period, j1.A_2 map) {
        this.period = period;
        this.map = map;
    }

    @Override
    public long j() {
        return period.J;
    }

    @Override
    public boolean d() {
        return map.d();
    }
}

// Stand-in for a media player's analytics wrapper, not served under this name: wraps one player value.
package U0;

public class h {
    public final P0.b_2 value;

    public h(P0.b_2 value) {
        this.value = value;
    }
}

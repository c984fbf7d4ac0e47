// Stand-in for a component runtime internal, not served under this name: a request and its callback.
package s0;

public class d_2 {
    public j0.j_2<O5.f_2, k0.f_2> f;
}

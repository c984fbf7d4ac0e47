// Stand-in for a component runtime's optional provider, not served under this name: its current provider and the waiting handlers.
package w6;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public z6.b_2 b = new z6.c_2();
    public Set<z6.a_2> c = new HashSet<>();
}

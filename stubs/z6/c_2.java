// Stand-in for a component runtime's empty deferred provider, not served under this name: keeps handlers for later.
package z6;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements b_2 {
    public final List<a_2> handlers = new ArrayList<>();

    @Override
    public void c(a_2 handler) {
        handlers.add(handler);
    }
}

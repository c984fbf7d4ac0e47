// Stand-in for the crash reporter's rollouts registry, not served under this name: keeps its subscribers.
package d7;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<x6.c_2> subscribers = new ArrayList<>();

    public void a(x6.c_2 subscriber) {
        subscribers.add(subscriber);
    }
}

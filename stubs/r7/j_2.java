// Stand-in for an ad SDK native banner, not served by any registry: its cards and statistics holder.
package r7;

import java.util.ArrayList;

public class j_2 {
    public Object a;
    public final ArrayList<w_2> cards = new ArrayList<>();

    public ArrayList<w_2> e() {
        return cards;
    }
}

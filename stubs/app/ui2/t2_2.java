// Stand-in for an ad SDK card click holder, not served by any registry: the card list it belongs to.
package app.ui2;

import com.my.target.y8_2;

public class t2_2 {
    public static final class Owner {
        public final y8_2 this$0;

        public Owner(y8_2 list) {
            this.this$0 = list;
        }
    }

    public final Owner c;

    public t2_2(Owner owner) {
        this.c = owner;
    }
}

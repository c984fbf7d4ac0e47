// Stand-in for an ad SDK view contract, not served by any registry: told when its view is enabled or disabled.
package com.my.target;

public class a_2 {
    public interface b_2 {
        void a(boolean enabled);
    }
}

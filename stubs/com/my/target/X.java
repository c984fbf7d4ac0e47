// Stand-in for an ad SDK loader contract, not served by any registry.
package com.my.target;

import app.ui2.J0_2;
import app.ui2.N1_2;

public class X {
    public interface b_2 {
        void h(N1_2 value, J0_2 result);
    }
}

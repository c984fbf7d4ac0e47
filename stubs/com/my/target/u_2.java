// Stand-in for an ad SDK view, not served by any registry: the listener its clicks go to.
package com.my.target;

public class u_2 {
    public T_2.a_2 B;
}

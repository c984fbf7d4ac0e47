// Stand-in for an ad SDK banner view, not served by any registry: holds the listener its close button reports to.
package com.my.target;

public class n_2 {
    public T_2.a_2 y;
}

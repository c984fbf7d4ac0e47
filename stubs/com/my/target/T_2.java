// Stand-in for an ad SDK view contract, not served by any registry: its click listener type.
package com.my.target;

public class T_2 {
    public interface a_2 {
    }
}

// Stand-in for the ad SDK's engine listener contract, not served by any registry.
package com.my.target;

public class z_2 {
    public interface a_2 {
        void b();
    }
}

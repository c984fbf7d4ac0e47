// Stand-in for an ad SDK media helper, not served by any registry.
package com.my.target;

public class w_2 {
    public boolean stopped;

    // Stops the media.
    public void i() {
        stopped = true;
    }
}

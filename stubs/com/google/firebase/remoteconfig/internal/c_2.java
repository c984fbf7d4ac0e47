// Stand-in for the remote config's fetched container, not served by the build.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static class a_2 {
    }
}

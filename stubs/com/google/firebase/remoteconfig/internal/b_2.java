// Stand-in for the remote config's stored values, not served by the build.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}

// Stand-in for the remote config library's component registrar, not served under this name: looks the config up in the container.
package com.google.firebase.remoteconfig;

public class RemoteConfigRegistrar {
    public static Object a(components.QualifiedKey key, components.Container container) {
        return container.get(key);
    }
}

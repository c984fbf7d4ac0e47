// Stand-in for Firebase Sessions' component registrar (the SDK is not on the class path): the sessions
// component can't be built without it.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** Builds the sessions component from the container. */
    public static Object d(ComponentContainer container) {
        throw new UnsupportedOperationException("Firebase Sessions is not part of this build");
    }
}

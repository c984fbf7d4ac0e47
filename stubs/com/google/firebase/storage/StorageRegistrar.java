// Stand-in for the storage library's component registrar, not served under this name: builds the storage instance.
package com.google.firebase.storage;

public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, components.Container container) {
        return FirebaseStorage.getInstance();
    }
}

// Stand-in for Firebase Cloud Storage's object metadata, not served by any registry.
package com.google.firebase.storage

class StorageMetadata(val generation: String?)

package errors

/** The failure that deleting the user's cloud backup reports. */
typealias BillingException = com.google.firebase.storage.StorageException

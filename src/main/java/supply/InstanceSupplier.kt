package supply

/** Supplies an instance on request. */
typealias InstanceSupplier = com.google.firebase.inject.Provider<Any>

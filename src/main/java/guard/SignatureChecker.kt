package guard

/** The app signature check under the name the debug screens use. */
typealias SignatureChecker = security.SignatureChecker

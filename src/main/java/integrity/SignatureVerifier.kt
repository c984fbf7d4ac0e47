package integrity

/** The app signature check under the name the main screen uses. */
typealias SignatureVerifier = app.security.SignatureVerifier

package credentials.errors

/** Indicates that getting a credential is unsupported. */
class GetCredentialUnsupportedException(message: String?) : GetCredentialException(
    "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION",
  message
)

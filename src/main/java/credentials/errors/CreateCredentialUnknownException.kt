package credentials.errors

/** The unknown type of create credential exception. */
class CreateCredentialUnknownException(message: String?) : CreateCredentialException(
    "android.credentials.CreateCredentialException.TYPE_UNKNOWN",
  message
)

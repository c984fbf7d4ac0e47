package credentials.errors

/** The unknown type of get credential exception. */
class GetCredentialUnknownException(message: String?) : GetCredentialException(
    "android.credentials.GetCredentialException.TYPE_UNKNOWN",
  message
)

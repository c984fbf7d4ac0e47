package credentials.errors

/**
 * Represents an interruption of get credential.
 */
class GetCredentialInterruptedException(message: String?) : GetCredentialException(
    "android.credentials.GetCredentialException.TYPE_INTERRUPTED",
  message
)

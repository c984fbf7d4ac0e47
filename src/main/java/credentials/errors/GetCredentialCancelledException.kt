package credentials.errors

/** Represents a user cancellation of get credential. */
class GetCredentialCancelledException(message: String?) : GetCredentialException(
    "android.credentials.GetCredentialException.TYPE_USER_CANCELED",
  message
)

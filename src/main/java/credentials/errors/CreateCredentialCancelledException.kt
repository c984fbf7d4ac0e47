package credentials.errors

/** Represents a user cancellation of create credential. */
class CreateCredentialCancelledException(message: String?) : CreateCredentialException(
    "android.credentials.CreateCredentialException.TYPE_USER_CANCELED",
  message
)

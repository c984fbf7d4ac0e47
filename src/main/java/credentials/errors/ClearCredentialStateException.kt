package credentials.errors

/** Represents all generic errors for the clear credential state. */
class ClearCredentialStateException(message: String?) : CredentialException(
    "android.credentials.ClearCredentialStateException.TYPE_UNKNOWN",
  message
)

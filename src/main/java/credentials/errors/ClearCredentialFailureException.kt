package credentials.errors

/** Represents a failure when applying clear credential state. */
class ClearCredentialFailureException(type: String?, message: String?) :
  CredentialException(type, message)

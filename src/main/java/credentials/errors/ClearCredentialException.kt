package credentials.errors

/**
 * Represents a generic error for clearing credential state.
 */
class ClearCredentialException(type: String?, message: String?) :
  CredentialException(type, message)

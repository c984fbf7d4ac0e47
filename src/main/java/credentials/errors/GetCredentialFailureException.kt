package credentials.errors

/** Represents a failure of get credential. */
class GetCredentialFailureException(type: String, message: String?) :
  GetCredentialException(type, message)

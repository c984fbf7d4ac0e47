package credentials.errors

/**
 * Base class for the errors of clearing credential state.
 *
 * @see [ClearCredentialException]
 * @see [ClearCredentialStateException]
 * @see [ClearCredentialFailureException]
 */
abstract class CredentialException(type: String?, message: String?) :
  Exception(message?.toString())

package credentials.errors

/**
 * Represents all generic errors for create credential
 *
 * @param type the error type associated with the create credential exception
 * @param errorMessage the extra error message associated with the create credential exception
 */
abstract class CreateCredentialException(type: String, errorMessage: String?) :
  Exception(errorMessage?.toString())

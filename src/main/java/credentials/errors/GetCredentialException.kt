package credentials.errors

/**
 * Represents all generic errors for get credential.
 *
 * @param type the error type associated with the get credential exception
 * @param errorMessage the extra error message associated with the get credential exception
 */
abstract class GetCredentialException(type: String, errorMessage: String?) :
  Exception(errorMessage?.toString())

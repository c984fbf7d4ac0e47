/*
 * Get-credential error whose constructor throws IllegalArgumentException for an empty type.
 */
package credentials.errors

class GetCredentialEmptyTypeException(type: String, message: String?) :
  GetCredentialException(type, message) {

  init { require(type.isNotEmpty()) { "type must not be empty" } }
}

/*
 * Create-credential error carrying a caller-chosen type string and an optional message.
 */
package credentials.errors

class CreateCredentialGenericException(type: String, message: String?) :
  CreateCredentialException(type, message)

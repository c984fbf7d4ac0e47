/*
 * Missing-credential error: the message-only constructor fixes the no-credential type string,
 * while the two-argument constructor accepts any type.
 */
package credentials.errors

open class GetCredentialNoCredentialException : GetCredentialException {

  constructor(message: String?) : super(
      "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL",
    message
  )

  constructor(
    type: String,
    message: String?
  ) : super(type, message)

  companion object {

    @JvmField
    val NO_CREDENTIAL_CODE = 0
  }
}

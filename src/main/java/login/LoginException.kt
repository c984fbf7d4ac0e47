/*
 * A login error carrying a message, optionally with its underlying cause.
 */
package login

class LoginException : Exception {
    constructor(msg: String) : super(msg)
    constructor(msg: String, cause: Throwable) : super(msg, cause)
}

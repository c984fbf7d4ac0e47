package login

/** The account provider that a sign-in starts with. */
enum class LoginType {
    GOOGLE,
    FACEBOOK,
}

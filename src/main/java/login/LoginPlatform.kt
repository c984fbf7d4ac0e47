package login

/** The account provider of the signed-in user, stored under login_platform_type. */
enum class LoginPlatform {
    GOOGLE,
    FACEBOOK,
}

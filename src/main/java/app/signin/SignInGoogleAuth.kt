/*
 * A sign-in event carrying a token, which GoogleSignInProcessor passes to the sign-in call.
 */
package app.signin

data class SignInGoogleAuth(val token: String) : SignInEvent()

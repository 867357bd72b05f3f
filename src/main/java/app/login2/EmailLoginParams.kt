/*
 * Carries the email and optional user id for email login.
 */
package app.login2

data class EmailLoginParams(val email: String, val userId: String?) {

  override fun toString() = "Params(email=$email, userId=$userId)"
}

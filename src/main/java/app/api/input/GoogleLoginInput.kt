/*
 * Google login input: oauthToken is required, and type is left out unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class GoogleLoginInput(
  val oauthToken: String,
  val type: Optional<String?> = Optional.Absent
)

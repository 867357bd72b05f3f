package app.api.input

import app.api.optional.OptionalInput

/**
 * type is left out of the request unless explicitly given.
 */
data class GoogleLoginInput(
  val oauthToken: String,
  val type: OptionalInput<String?> = OptionalInput.Undefined
)

package app.api.input

import app.api.optional.OptionalInput

/**
 * Only media_duration is required; course fields stay Undefined unless given.
 */
data class ActiveSessionInput(
  val media_duration: Int,
  val course_id: OptionalInput<String?> = OptionalInput.Undefined,
  val course_hash: OptionalInput<String?> = OptionalInput.Undefined
)

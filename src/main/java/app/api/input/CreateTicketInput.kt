package app.api.input

import app.api.optional.OptionalInput

/**
 * Images are optional and omitted from the request while Undefined.
 */
data class CreateTicketInput(
  val subject: String,
  val message: String,
  val images: OptionalInput<List<String>?> = OptionalInput.Undefined
)

package app.api.input

import app.api.optional.OptionalInput

/**
 * Leaving settings Undefined sends no settings field at all.
 */
data class SettingsInput(
  val settings: OptionalInput<app.api.type.Settings?> = OptionalInput.Undefined
)

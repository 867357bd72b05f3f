package app.api.input

import app.api.optional.OptionalInput

/**
 * Only token is required; platform defaults to android.
 */
data class DeviceInput(
  val token: String,
  val platform: Platform = Platform.android,
  val os_version: OptionalInput<String?> = OptionalInput.Undefined,
  val app_version: OptionalInput<String?> = OptionalInput.Undefined,
  val appsflyer_id: OptionalInput<String?> = OptionalInput.Undefined,
  val idfa: OptionalInput<String?> = OptionalInput.Undefined,
  val manufacturer: OptionalInput<String?> = OptionalInput.Undefined,
  val model: OptionalInput<String?> = OptionalInput.Undefined
)

package app.api.input

import com.apollographql.apollo3.api.Optional


/**
 * Only token is required; platform defaults to android.
 */
data class DeviceInput(
  val token: String,
  val platform: Platform = Platform.android,
  val os_version: Optional<String?> = Optional.Undefined,
  val app_version: Optional<String?> = Optional.Undefined,
  val appsflyer_id: Optional<String?> = Optional.Undefined,
  val idfa: Optional<String?> = Optional.Undefined,
  val manufacturer: Optional<String?> = Optional.Undefined,
  val model: Optional<String?> = Optional.Undefined
)

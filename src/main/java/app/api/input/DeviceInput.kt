/*
 * Device registration input: token is required and platform defaults to Platform.android; the
 * remaining OS, app and tracking fields are omitted unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class DeviceInput(
  val token: String,
  val platform: Platform = Platform.android,
  val os_version: Optional<String?> = Optional.Absent,
  val app_version: Optional<String?> = Optional.Absent,
  val appsflyer_id: Optional<String?> = Optional.Absent,
  val idfa: Optional<String?> = Optional.Absent,
  val manufacturer: Optional<String?> = Optional.Absent,
  val model: Optional<String?> = Optional.Absent
)

/*
 * Moments settings update: an active flag plus start and end times, all required.
 */
package app.api.input

data class UpdateMomentsSettingsInput(
  val end_time: String,
  val is_active: Boolean,
  val start_time: String
)

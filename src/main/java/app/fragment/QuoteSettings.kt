/*
 * Holds quote settings: a required active flag and optional local start and end times.
 */
package app.fragment

data class QuoteSettings(
  val end_time_local: String?,
  val is_active: Boolean,
  val start_time_local: String?,
) {
  override fun toString(): String =
      "QuoteSettingsFragment(end_time_local=$end_time_local, is_active=$is_active, start_time_local=$start_time_local)"
}

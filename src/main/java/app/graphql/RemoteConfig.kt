/*
 * Remote configuration values. Every field is nullable, so callers must handle missing entries.
 */
package app.graphql

data class RemoteConfig(
      val android_preferred_build_number: Int?,
      val android_critical_build_number: Int?,
      val android_preferred_os_version: Int?,
      val share_welcome_image_url: String?,
      val sleep_talks_id: String?,
      val guided_sleep_meditation_id: String?
)

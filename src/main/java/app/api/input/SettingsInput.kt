/*
 * Wraps untyped settings, which are sent only when set; Absent leaves them out.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class SettingsInput(
  val settings: Optional<Any?> = Optional.Absent
)

/*
 * Serializable pair of an enabled flag and a duration, both defaulted.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class Setting(val isEnabled: Boolean = false, val durationSeconds: NorvoNexDuration = NorvoNexDuration.Unspecified) {
    companion object
}

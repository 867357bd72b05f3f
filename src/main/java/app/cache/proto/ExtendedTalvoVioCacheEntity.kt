/*
 * Serializable settings record: a duration, two on/off flags each with a name, a countdown length
 * and a flag. Every field defaults to zero, false or empty.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class ExtendedTalvoVioCacheEntity(
    val durationSeconds: Int = 0,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String = "",
    val countdownStartingBellEnabled: Boolean = false,
    val startingCountdownDurationSeconds: Int = 0,
    val startingBellName: String = "",
    val dontShowSettings: Boolean = false,
)

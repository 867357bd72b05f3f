package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Only eldaViaEnabled has a non-null default; the other fields default to null, so absent input
 * leaves them unset.
 */
@Serializable
data class ElveLixCacheEntity(
    val durationSeconds: Int? = null,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String? = null,
    val countdownStartingBellEnabled: Boolean? = null,
    val startingCountdownDurationSeconds: Int? = null,
    val startingBellName: String? = null,
    val dontShowSettings: Boolean? = null,
) {
    companion object
}

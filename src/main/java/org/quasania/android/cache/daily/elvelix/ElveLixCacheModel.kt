package org.quasania.android.cache.daily.elvelix

import kotlinx.serialization.Serializable

/**
 * Only eldaViaEnabled has a default. Every other field is nullable with no default, so it must
 * be present in the stored data.
 */
@Serializable
data class ElveLixCacheModel(
    val durationSeconds: Int?,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String?,
    val countdownStartingBellEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?,
)

package org.quasania.android.data.home.practicesettings.extendeddailysettings

import kotlinx.serialization.Serializable

/**
 * Only eldaViaEnabled has a default, so kotlinx.serialization requires every other key in the
 * input, even when its value is null.
 */
@Serializable
data class ElveLixDataModel(
    val durationSeconds: Int?,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String?,
    val countdownStartingBellEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?,
)

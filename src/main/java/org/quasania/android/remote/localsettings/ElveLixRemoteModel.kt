package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

/**
 * Only eldaViaEnabled has a default; the other nullable fields carry no default, so their keys
 * must be present, though null is accepted.
 */
@Serializable
data class ElveLixRemoteModel(
    val durationSeconds: Int?,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String?,
    val countdownStartingBellEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?,
)

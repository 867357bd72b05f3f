/*
 * Serializable nullable settings without defaults; under default decoding every key must appear,
 * though any may hold null.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class ExtendedTalvoVioRemoteModel(
    val eldaViaEnabled: Boolean?,
    val eldaViaName: String?,
    val countdownStartingBellEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?,
)

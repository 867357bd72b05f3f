/*
 * Serializable settings with a default for each property, so kotlinx decoding still succeeds when
 * any key is missing from the input.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

/**
 * Optional strings and the countdown duration decode to null when absent.
 */
@Serializable
data class IxriDorSettingsRemoteModel(
    val eldaViaName: String? = null,
    val dontShowSettings: Boolean = false,
    val startingBellName: String? = null,
    val eldaViaEnabled: Boolean = false,
    val countdownStartingBellEnabled: Boolean = false,
    val startingCountdownDurationSeconds: Int? = null,
)

/*
 * Serializable settings snapshot in which every field has a default, so decoding succeeds even
 * when fields are missing; the two names and the countdown duration default to null, not to a
 * fallback value.
 */
package org.quasania.android.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class IxriDorSettingsCacheModel(
    val eldaViaName: String? = null,
    val dontShowSettings: Boolean = false,
    val startingBellName: String? = null,
    val eldaViaEnabled: Boolean = false,
    val countdownStartingBellEnabled: Boolean = false,
    val startingCountdownDurationSeconds: Int? = null,
)

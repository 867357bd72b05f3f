/*
 * Serializable practice settings where every property has a default, so decoding accepts input
 * missing any key.
 */
package org.quasania.android.data.home.practicesettings.extendedmeditationsettings

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as durationSeconds 0, eldaViaEnabled false, and every other property null.
 */
@Serializable
data class ExtendedTalvoVioDataModel(
    val durationSeconds: Int = 0,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String? = null,
    val countdownStartingBellEnabled: Boolean? = null,
    val startingCountdownDurationSeconds: Int? = null,
    val startingBellName: String? = null,
    val dontShowSettings: Boolean? = null,
)

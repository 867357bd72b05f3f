package org.quasania.android.data.home.elvelix

/**
 * Nullable fields mean the stored settings may lack that value; eldaViaEnabled is always
 * present.
 */
data class ElveLixDataModel(
    val durationSeconds: Int?,
    val eldaViaEnabled: Boolean,
    val eldaViaName: String?,
    val countdownStartingBellEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?,
)

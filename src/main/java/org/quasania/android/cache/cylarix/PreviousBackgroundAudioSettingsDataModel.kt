/*
 * Immutable value pairing a background-audio enabled flag with a volume.
 */
package org.quasania.android.cache.cylarix

data class PreviousBackgroundAudioSettingsDataModel(
    val isEnabled: Boolean,
    val volume: Float,
)

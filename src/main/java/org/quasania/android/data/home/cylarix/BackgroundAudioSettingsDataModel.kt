/*
 * Immutable value holding background audio's on/off state, volume and category.
 */
package org.quasania.android.data.home.cylarix

data class BackgroundAudioSettingsDataModel(
    val isEnabled: Boolean,
    val volume: Float,
    val category: String,
)

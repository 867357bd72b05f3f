/*
 * Serializable background audio state: a playback progress value and a track index, both
 * defaulting to zero.
 */
package org.quasania.android.data.home.cylarix

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAudioProgressDataModel(
    val progress: Long = 0,
    val trackIndex: Int = 0
)

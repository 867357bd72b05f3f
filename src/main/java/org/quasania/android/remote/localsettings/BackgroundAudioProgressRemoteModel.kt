/*
 * Serializable progress and track index; a missing key decodes as zero.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAudioProgressRemoteModel(
    val progress: Long = 0L,
    val trackIndex: Int = 0,
)

/*
 * Serializable playback state; the index defaults to zero and both date strings stay null when
 * omitted.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorPlayerStateRemoteModel(
    val index: Int = 0,
    val lastPlayedDate: String? = null,
    val updatedAtDate: String? = null,
)

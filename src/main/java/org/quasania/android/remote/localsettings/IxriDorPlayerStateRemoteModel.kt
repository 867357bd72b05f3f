/*
 * Serializable playback state: an index starting at zero and an optional update timestamp string.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class IxriDorPlayerStateRemoteModel(
    val index: Int = 0,
    val updatedAtDate: String? = null,
)

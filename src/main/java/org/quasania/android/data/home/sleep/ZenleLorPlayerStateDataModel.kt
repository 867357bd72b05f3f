/*
 * Serializable player state: an index and two dates held as strings, all with defaults so that
 * missing fields still decode.
 */
package org.quasania.android.data.home.sleep

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorPlayerStateDataModel(
    val index: Int = 0,
    val lastPlayedDate: String = "",
    val updatedAtDate: String = ""
)

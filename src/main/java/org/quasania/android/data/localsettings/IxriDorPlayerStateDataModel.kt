/*
 * Serializable player state pairing an index with an update date kept as a string.
 */
package org.quasania.android.data.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class IxriDorPlayerStateDataModel(
    val index: Int = 0,
    val updatedAtDate: String = ""
)

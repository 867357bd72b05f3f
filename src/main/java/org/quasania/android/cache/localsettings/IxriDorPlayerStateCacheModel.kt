/*
 * Serializable player state in which every field has a default, so a field missing from the input
 * decodes to 0 or the empty string.
 */
package org.quasania.android.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class IxriDorPlayerStateCacheModel(
    val index: Int = 0,
    val updatedAtDate: String = "",
)

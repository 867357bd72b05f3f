/*
 * Holds a cached reflection player position, as an index and a progress, with the date it expires.
 */
package org.quasania.android.cache.localsettings

import java.util.Date

data class ReflectionPlayerStateCacheModel(
    val index: Int,
    val progress: Long,
    val expiryDate: Date,
)

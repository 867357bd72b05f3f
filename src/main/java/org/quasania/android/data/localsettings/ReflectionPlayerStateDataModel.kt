/*
 * Immutable value holding a reflection player's index, progress and expiry date.
 */
package org.quasania.android.data.localsettings

import java.util.Date

data class ReflectionPlayerStateDataModel(
    val index: Int,
    val progress: Long,
    val expiryDate: Date,
)

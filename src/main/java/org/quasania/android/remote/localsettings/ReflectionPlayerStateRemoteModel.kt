/*
 * Holds a reflection player's index, progress and expiry date.
 */
package org.quasania.android.remote.localsettings

import java.util.Date

data class ReflectionPlayerStateRemoteModel(
    val index: Int,
    val progress: Long,
    val expiryDate: Date,
) {
    companion object {
        /**
         * Its expiry date is fixed when the companion is first initialized, not at each use.
         */
        val EMPTY = ReflectionPlayerStateRemoteModel(index = 0, progress = 0, expiryDate = Date())
    }
}

/*
 * Holds the WorkManager and a connected-network constraint for favorite updates.
 */
package app.work.favorite

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType

internal class FavoriteWorkFactory(val workManager: WorkManager) {

    val constraints = Constraints(
        requiredNetworkType = NetworkType.CONNECTED
    )

    companion object {
        // Gives one work name per id, e.g. "42" → "UpdateFavorite42".
        fun favoriteWorkName(id: String) = "UpdateFavorite$id"
    }
}

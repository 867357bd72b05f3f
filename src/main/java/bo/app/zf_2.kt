/*
 * Makes the companion's sealed-sessions migration callable like a function, forwarding a
 * preferences view and current preferences.
 */
package bo.app

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.SessionStorageDataStoreProvider

/**
 * Suspending wrapper around [SessionStorageDataStoreProvider.Companion.migrateSealedSessionsMapToJson],
 * bound to the given receiver.
 */
internal class zf_2(
    private val receiver: SessionStorageDataStoreProvider.Companion
) {
    /**
     * Returns the migration's result unchanged; there is no error handling here, so exceptions
     * from the receiver reach the caller.
     */
    suspend operator fun invoke(view: SharedPreferencesView, prefs: Preferences): Preferences {
        return receiver.migrateSealedSessionsMapToJson(view, prefs)
    }
}

/*
 * Exposes the migrateGeofencesListToJson migration as a three-argument function object bound to a
 * GeofenceDataStoreContext. The three arguments are the shared-preferences view, the current
 * preferences and a coroutine continuation. invoke casts each one and forwards them, with the
 * bound receiver first, to the accessor on GeofenceDataStoreProvider.
 */
package app.core2

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.GeofenceDataStoreProvider
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.coroutines.Continuation
import wx.Factory3

class GeofenceListMigrationReference : AdaptedFunctionReference, Factory3 {
    constructor(owner: GeofenceDataStoreContext?) : super(
        3,
        owner,
        GeofenceDataStoreContext::class.java,
        "migrateGeofencesListToJson",
        "migrateGeofencesListToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;",
        4
    )

    /**
     * An argument of the wrong type throws ClassCastException before the migration is reached.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sharedPreferencesView = p1 as SharedPreferencesView
        val preferences = p2 as Preferences
        val continuation = p3 as Continuation<*>
        return GeofenceDataStoreProvider.`getDataStore$migrateGeofencesListToJson`(
            this.receiver as GeofenceDataStoreContext,
            sharedPreferencesView,
            preferences,
            continuation
        )
    }
}

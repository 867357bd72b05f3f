/*
 * Wraps migratePushMaxStorageToJson on the PushMaxDataStoreProvider companion as a three-argument
 * function object. invoke casts the first two arguments to a shared-preferences view and
 * preferences, then calls the migration on the bound companion.
 */
package app.core2

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.PushMaxDataStoreProvider
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.coroutines.Continuation
import wx.Factory3

class PushMaxStorageMigrationReference : AdaptedFunctionReference, Factory3 {
    constructor(companion: Any?) : super(
        3,
        companion,
        PushMaxDataStoreProvider.Companion::class.java,
        "migratePushMaxStorageToJson",
        "migratePushMaxStorageToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;",
        4
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sharedPreferencesView = p1 as SharedPreferencesView
        val preferences = p2 as Preferences
        // The continuation is only type-checked. The migration is called without it and its result
        // is returned directly.
        p3 as Continuation<*>
        return (this.receiver as PushMaxDataStoreProvider.Companion).migratePushMaxStorageToJson(sharedPreferencesView, preferences)
    }
}

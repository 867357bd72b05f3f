/*
 * Property delegate that builds one DataStoreInstance per delegate on first access, using
 * double-checked locking on a private lock. Later reads return the cached instance without
 * locking.
 */
package app.storage.datastore

import android.content.Context
import app.async.createDataStore
import app.datastore2.DataStoreInstance
import serialization.DataStoreSerializer
import reflection.PropertyReference
import presentation.CoroutineScopeHolder
import ui.selection.ActionDispatcher

class PreferencesDataStoreDelegate(
    private val name: String,
    private val storeFactory: DataStoreSerializer?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScopeHolder
) {
    private val lock = Any()
    /**
     * Volatile so a thread that reads outside the lock sees the instance once it is assigned.
     */
    @Volatile
    private var instance: DataStoreInstance? = null

    operator fun getValue(thisRef: Context, property: PropertyReference): DataStoreInstance {
        return instance ?: synchronized(lock) {
            // Checked again under the lock, so two threads that both saw null create only one
            // store.
            if (instance == null) {
                // Migrations and the file factory get the application context, not thisRef.
                val applicationContext = thisRef.applicationContext
                instance = createDataStore(
                    storeFactory = storeFactory,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                ) { ActionDispatcher(applicationContext, name) }
            }

            instance!!
        }
    }
}

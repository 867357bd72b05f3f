/*
 * Wraps a Preferences DataStore named after the store, migrating first from the SharedPreferences
 * file of that same name, and offers blocking write and read calls. Each call runs a coroutine
 * with runBlocking, so it holds the calling thread until DataStore finishes the edit or delivers a
 * snapshot.
 */
package app.datastore

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The name is used both for the DataStore file and for the SharedPreferences file that is migrated
 * from.
 */
class SettingsStore(context: Context, val name: String) {

    val transaction = ThreadLocal<Boolean>()

    // On corruption the store is logged and replaced with empty preferences.
    private val Context.dataStore by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler { ex ->
            Log.w(
                SettingsStore::class.simpleName,
                "CorruptionException in $name DataStore running in process ${Process.myPid()}",
                ex,
            )
            emptyPreferences()
        },
        produceMigrations = {
            listOf(SharedPreferencesMigration(it, name))
        },
    )

    val store: DataStore<Preferences> = context.dataStore

    /**
     * Applies [transform] to the stored preferences in a single edit.
     * */
    fun update(transform: (MutablePreferences) -> Unit) {
        // The caller is held until edit has applied the transform and written the result, so a
        // read made after update returns sees the change.
        runBlocking {
            store.edit { transform(it) }
        }
    }

    /**
     * Reads the value stored under [key], or [default] when there is none.
     * */
    fun query(key: Preferences.Key<Long>, default: Long?): Any? =
        runBlocking {
            // first() takes the current snapshot and stops collecting. A missing key yields
            // default, which may itself be null.
            store.data.first()[key] ?: default
        }
}

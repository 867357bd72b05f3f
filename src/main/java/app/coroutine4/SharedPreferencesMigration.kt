/*
 * Decides whether a migration from the named SharedPreferences file should run. The file is opened
 * lazily through SharedPreferencesProvider with kind 0, on the first call to shouldMigrate.
 */
package app.coroutine4

import android.content.Context
import android.content.SharedPreferences
import app.functions3.PackLoaded
import app.markers5.Factory3

class SharedPreferencesMigration(
    private val context:Context,
    private val sharedPreferencesName:String,
    keysToMigrate:Set<String> = MIGRATE_ALL_KEYS,
    private val shouldRunMigration:suspend (Any?)->Boolean= PackLoaded(2,6,null),
    private val migrate: Factory3<Any?, Any?, Any?, Any?>
) {
    private val prefs: Lazy<Any> = lazy(SharedPreferencesProvider(0,context,sharedPreferencesName))
    // null stands for "every key in the file"
    private val keysToMigrate:MutableSet<String>? = if (keysToMigrate === MIGRATE_ALL_KEYS) null else keysToMigrate.toMutableSet()

    /**
     * True only when the supplied predicate passes and the file still holds data. With a key set,
     * at least one listed key must exist; with null, the file just needs to be non-empty.
     */
    suspend fun shouldMigrate(currentProducer:Any?):Boolean=
        shouldRunMigration(currentProducer) && (keysToMigrate?.any((prefs.value as SharedPreferences)::contains) ?: (prefs.value as SharedPreferences).all.isNotEmpty())
}

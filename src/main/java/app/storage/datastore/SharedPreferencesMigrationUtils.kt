/*
 * Builds a SharedPreferencesMigration for a named preferences file and chooses by set identity
 * whether to pass an explicit key list.
 */
package app.storage.datastore

import android.content.Context
import app.batch.RetryPolicy
import app.coroutine4.SharedPreferencesMigration
import prefsmigration.SharedPreferencesKeyFilter

internal object SharedPreferencesMigrationUtils {

    /**
     * Sentinel that is compared by reference, so callers must pass this exact instance to get the
     * no-key-list branch.
     */
    val emptyKeys = LinkedHashSet<String>()

    fun createMigration(
        context: Context,
        sharedPreferencesName: String,
        keysToMigrate: Set<String>
    ): SharedPreferencesMigration<*> {

        // The test is ===, so a different empty set takes the else branch and is passed as
        // keysToMigrate. Both branches use the same key filter and retry policy.
        val migration = if (keysToMigrate === emptyKeys) {
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = sharedPreferencesName,
                shouldRunMigration = SharedPreferencesKeyFilter(keysToMigrate, null, 1),
                retryPolicy = RetryPolicy(3, 5, null)
            )
        } else {
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = sharedPreferencesName,
                keysToMigrate = keysToMigrate,
                shouldRunMigration = SharedPreferencesKeyFilter(keysToMigrate, null, 1),
                retryPolicy = RetryPolicy(3, 5, null)
            )
        }
        return migration
    }
}

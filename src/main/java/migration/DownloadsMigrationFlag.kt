package migration

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The flag that says whether the downloads kept on the device still need their migration; the
 * first activity reads it and migrates before it handles a deep link.
 */
class DownloadsMigrationFlag(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Emits the flag's key and whether the migration is still to be done. */
    fun get(): Observable<Pair<String, Boolean>> =
        Observable.fromCallable { KEY to !preferences.getBoolean(KEY, false) }

    /** Marks the migration done when [shouldMigrate]; emits whether it ran. */
    fun migrate(shouldMigrate: Boolean): Single<Boolean> = Single.fromCallable {
        if (shouldMigrate) preferences.edit().putBoolean(KEY, true).apply()
        shouldMigrate
    }

    companion object {
        const val PREFERENCES = "downloads_migration"
        const val KEY = "downloads_migrated"
    }
}

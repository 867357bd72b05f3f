/*
 * Wipes the database and the two in-memory query caches beside it, while carrying selected
 * experiment data across the wipe. clearAll reads three experiment tables into memory and clears
 * every table. It then writes back the experiments, their variants and part of the user variants.
 * Last, it disposes or cancels each pending refresh, empties both caches and publishes an empty
 * key list on each. createCacheFlow wraps clearAll in a deferred Completable, so the work runs on
 * subscription rather than when the flow is built.
 */
package app.cache.factories

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.Tagged
import app.onboarding.screens.OnboardingScreen
import io.reactivex.rxjava3.core.Completable
import org.quasania.android.cache.db.AppDatabase

class CacheRepository(
    @JvmField val database: AppDatabase,
    @JvmField val dbCache: Tagged,
    @JvmField val dbCacheFlow: MeditationCache,
    @JvmField val cacheableDataStores: List<*>
) {
    /**
     * Each call builds a new flow that clears the database and the in-memory caches when subscribed.
     */
    fun createCacheFlow(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer { clearAll() }

    /**
     * Clears the database but keeps the experiments and the installation-persistent variants.
     */
    fun clearAll(): Completable {
        val db = database.openHelper.writableDatabase
        // These reads must come before clearAllTables, which would otherwise erase the rows being
        // kept.
        val experiments = db.rows("experiment")
        val experimentVariants = db.rows("experiment_variant")
        val variants = db.rows("user_experiment_variant")
        database.clearAllTables()
        experiments.forEach { db.insert("experiment", SQLiteDatabase.CONFLICT_REPLACE, it) }
        experimentVariants.forEach { db.insert("experiment_variant", SQLiteDatabase.CONFLICT_REPLACE, it) }
        // Only variants of installation-persistent experiments are kept, taking the first stored
        // variant per experiment; they are rewritten as not enrolled.
        for (experiment in OnboardingScreen.entries.filter { it.isInstallationPersistent }) {
            // A stored variant whose experimentName matches no installation-persistent experiment
            // is dropped, and an experiment with no stored variant is skipped.
            val variant = variants.firstOrNull { it.getAsString("experimentName") == experiment.id } ?: continue
            variant.put("isEnrolled", false)
            db.insert("user_experiment_variant", SQLiteDatabase.CONFLICT_REPLACE, variant)
        }
        // dbCache must be a MeditationStore, or this cast throws.
        val rxCache = dbCache as MeditationStore
        for (subscription in rxCache.refreshJobs.values) {
            subscription.dispose()
        }
        rxCache.refreshJobs.clear()
        rxCache.cache.clear()
        rxCache.keysSubject.onNext(emptyList())
        for (job in dbCacheFlow.refreshJobs.values) {
            job.cancel(null)
        }
        dbCacheFlow.refreshJobs.clear()
        dbCacheFlow.cachedFlows.clear()
        dbCacheFlow.keyIndex.value = emptyList()
        // All clearing has already happened by this point, so the returned Completable only
        // signals completion.
        return Completable.complete()
    }

    /**
     * Copies each row into its own ContentValues in cursor order; an empty table yields an empty
     * list, and use closes the cursor.
     */
    private fun SupportSQLiteDatabase.rows(table: String): List<ContentValues> =
        query("SELECT * FROM `$table`").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(ContentValues().also { DatabaseUtils.cursorRowToContentValues(cursor, it) })
                }
            }
        }
}

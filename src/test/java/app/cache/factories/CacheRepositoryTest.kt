/*
 * Seeds the app database with an experiment, its variant, two user variant rows and a tag, and
 * registers one key in the process-wide MeditationStore. It then runs CacheRepository's clearing
 * flow and reads every table back with raw SQL. Afterwards the experiment and its variant remain.
 * Only the account_creation_324 user variant row remains, with its last column changed from 1 to
 * 0. The tag table is empty, and the store's cache is empty.
 */
package app.cache.factories

import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/**
 * Clearing the data on sign-out (StartupTasks.runStartupTasks) keeps the experiments and only the
 * installation-persistent experiments' assigned variants.
 */
@RunWith(RobolectricTestRunner::class)
class CacheRepositoryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun clearingKeepsExperimentsAndPersistentVariantsOnly() {
        AppHost.start()
        val database = GlobalContext.get().get<AppDatabase>()
        val db = database.openHelper.writableDatabase
        // The raw inserts run on the io scheduler, and blockingAwait holds the test until every
        // row is written, before the clearing flow starts.
        Completable.fromAction {
            db.execSQL("INSERT INTO experiment (name, id) VALUES (?, ?)", arrayOf("account_creation_324", "e1"))
            db.execSQL("INSERT INTO experiment_variant (name, experimentName, id, weight) VALUES (?, ?, ?, ?)", arrayOf("b", "account_creation_324", "v1", 0.5))
            db.execSQL("INSERT INTO user_experiment_variant VALUES (?, ?, ?)", arrayOf("account_creation_324", "b", 1))
            db.execSQL("INSERT INTO user_experiment_variant VALUES (?, ?, ?)", arrayOf("intro_course_3", "a", 1))
            db.execSQL("INSERT INTO tag VALUES (?, ?, ?)", arrayOf("t1", "mood", "calm"))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // A key holding a cached value lets the final assertion see that the flow empties the
        // store's cache.
        MeditationStore.registerKey("user", BehaviorProcessor.createDefault("cached"))

        // The empty list is the repository's last constructor argument. The flow is awaited on io,
        // so all the reads below see the cleared state.
        CacheRepository(database, MeditationStore, MeditationCache(), emptyList<Any>())
            .createCacheFlow().subscribeOn(Schedulers.io()).blockingAwait()

        // Turns every row of a query into its column values joined by '|'. For example, name
        // 'account_creation_324' and id 'e1' give 'account_creation_324|e1', and a numeric 0 reads
        // back as '0'.
        fun rows(sql: String): List<String> = db.query(sql).use { cursor ->
            buildList { while (cursor.moveToNext()) add((0 until cursor.columnCount).joinToString("|") { cursor.getString(it) }) }
        }
        assertEquals(listOf("account_creation_324|e1"), rows("SELECT name, id FROM experiment"))
        assertEquals(listOf("b|account_creation_324"), rows("SELECT name, experimentName FROM experiment_variant"))
        // The persistent experiment's variant is kept, no longer enrolled; the other one is gone.
        assertEquals(listOf("account_creation_324|b|0"), rows("SELECT * FROM user_experiment_variant"))
        assertEquals(emptyList<String>(), rows("SELECT * FROM tag"))
        assertTrue(MeditationStore.cache.isEmpty())
    }
}

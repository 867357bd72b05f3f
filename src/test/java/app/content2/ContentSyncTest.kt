/*
 * Tests the content sync against a BackendStub process, with real app components taken from Koin.
 * start() brings up the backend, creates an account, starts AppHost and signs in, in that order.
 * runWorker builds UpdateAllContentWorker the way WorkManager would and waits for its result.
 * playOnBackend posts a GraphQL mutation with the cached auth token so the server holds a content
 * pointer for the sync to return. storedPacks reads the local result as pack ids mapped to course
 * ids. The tests cover the worker, app launch, two fetch variants, a backend that stops, and the
 * refresh gate on announced update dates.
 */
package app.content2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.contentupdate.LastContentUpdateDataSource
import app.course2.ContentFetcher
import app.course2.CourseBundleMapper
import app.functions4.CourseDataStore
import app.meditation.usecase.RefreshContentUseCase
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import app.repository.PrileRaRepository
import dao.QuoteDao
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.workmanager.content.UpdateAllContentWorker
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The content sync: UpdateAllContentWorker stores the catalogue the backend stand-in serves in the local store. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Set by start(). Some tests call stop() on it to make later requests fail.
     */
    private lateinit var stub: BackendStubProcess

    private fun start() {
        // The account has to exist before signIn below uses the same credentials.
        stub = backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
    }

    /** The worker as WorkManager builds it, run here by hand. */
    private fun runWorker(): ListenableWorker.Result {
        // The Context and WorkManager instance come from the app that AppHost started.
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        // The parameters are a fresh id, empty input data, no tags, default runtime extras, and
        // counts of 0. The executor runs each task on the calling thread, and both updater lambdas
        // return futures that are never set.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() },
            EmptyCoroutineContext, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        // createWork gives a Single here, and blockingGet waits on the test thread for the
        // worker's Result.
        return UpdateAllContentWorker(context, params).createWork().blockingGet()
    }

    /** A listen's content pointer on the backend stand-in, as the app's progress sync sends it. */
    private fun playOnBackend(hash: String, parentHash: String) {
        // The token comes from the auth cache filled by signIn. The !! fails the test if no token
        // is stored.
        val token = GlobalContext.get().get<AuthCacheImpl>().observe().blockingFirst().getOrNull()!!
        val connection = URL("${stub.baseUrl}/api/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The cached token is sent as the whole Authorization header, with no scheme prefix added.
        connection.setRequestProperty("Authorization", token)
        // Each \\\" in the source becomes \" in the string, so the quotes stay escaped inside the
        // JSON body built next. For example, hash "a" arrives in the query as hash: "a".
        val mutation = "mutation { updateContentPointer(data: {hash: \\\"$hash\\\", parent_hash: \\\"$parentHash\\\"}) { hash } }"
        connection.outputStream.use { it.write("{\"query\": \"$mutation\"}".toByteArray()) }
        // Reading responseCode sends the request. Any status other than 200 throws
        // IllegalStateException with the code in its message.
        check(connection.responseCode == 200) { "pointer not sent: ${connection.responseCode}" }
        connection.disconnect()
    }

    /** Each stored pack with its courses, as the app's pack repository reads them. */
    private fun storedPacks(): Map<String, List<String>> =
        GlobalContext.get().get<PackContentRepository>().packDataStore.observeAllWithCourses().blockingFirst()
            .associate { pack -> pack.id to pack.courses.map { it.id } }

    @Test
    fun theWorkerStoresTheCataloguesPacksWithTheirCoursesAndItsQuotes() {
        start()
        // The store must be empty first, so every pack seen afterwards came from this sync.
        assertEquals(emptyMap<String, List<String>>(), storedPacks())
        // The pointer is sent before the worker runs so that the sync brings it back, which the
        // up-next check below relies on.
        playOnBackend("course-first-breath", "pack-getting-started")

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // Map equality ignores key order, but each pack's course list must match in order.
        assertEquals(
            mapOf(
                "pack-getting-started" to listOf("course-first-breath", "course-body-scan"),
                "pack-better-sleep" to listOf("course-evening-wind-down", "course-deep-rest", "course-open-sky"),
                "pack-conversations" to listOf("course-on-patience"),
            ),
            storedPacks(),
        )
        // The daily's and the moment's courses are stored beside the packs' courses, and the pack tree
        // the screens read carries each pack's authors.
        val stored = GlobalContext.get().get<CourseDataStore>().getAllCourses().blockingGet().associateBy { it.id }
        // containsAll lets the store hold other courses besides these three.
        assertTrue(stored.keys.containsAll(listOf("course-first-breath", "daily-calm-start", "moment-short-pause")))
        // Each course keeps its type, and the intro course's sessions are marked as its own.
        val packed = GlobalContext.get().get<PackContentRepository>().packDataStore.observeAllWithCourses().blockingFirst().flatMap { it.courses }.associateBy { it.id }
        // The !! fails the test if a course is missing from the packs. Each course becomes its
        // courseType paired with its isCaldeLix flag.
        val kinds = listOf("course-first-breath", "course-body-scan", "course-on-patience").map { packed[it]!!.let { c -> c.courseType to c.isCaldeLix } }
        assertEquals(listOf("meditation" to true, "lesson" to true, "conversation" to false), kinds)
        val tree = GlobalContext.get().get<ItemRepository>().observeItems().timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Only the getting-started pack's author names are checked.
        assertEquals(listOf("Maya Linden"), tree.first { it.id == "pack-getting-started" }.authors.map { it.name })
        // The user's content pointers come along, for up next.
        val pointers = GlobalContext.get().get<PrileRaRepository>().getUpNextPointers().blockingFirst()
        assertEquals(listOf("pack-getting-started" to "course-first-breath"), pointers.map { it.parentId to it.currentSessionId })
        // getAllContent is a suspend function, so runBlocking waits for it on the test thread.
        val quotes = runBlocking { GlobalContext.get().get<QuoteDao>().getAllContent() }
        assertEquals(3, quotes.size)
        // The sync records when the content was brought in.
        assertNotNull(GlobalContext.get().get<LocalContentUpdateDateCacheImpl>().observe().blockingFirst().getOrNull())
    }

    @Test
    fun theSignedInAppOpeningOnTheTabBarBringsTheCatalogueIn() {
        start()
        // Here the activity, not runWorker, has to trigger the sync.
        assertEquals(emptyMap<String, List<String>>(), storedPacks())

        // The activity is driven through resume, which the test takes as opening the app while
        // signed in.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        idleUntil { storedPacks().isNotEmpty() }

        // Only the pack ids are checked here. Their courses are covered by the worker test.
        assertEquals(setOf("pack-getting-started", "pack-better-sleep", "pack-conversations"), storedPacks().keys)
        // The activity is torn down so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theIoBucketsCoroutineFetchMapsTheSameCatalogue() {
        start()
        val koin = GlobalContext.get()
        // The fetcher is built directly with the given variant and Koin dependencies. The result
        // is cast to ContentDataModel and reduced to pack ids mapped to course ids.
        fun fetch(variant: Int) = (ContentFetcher(variant, koin.get(), koin.get(), koin.get<CourseBundleMapper>(), koin.get())
            .fetchContent().blockingGet() as ContentDataModel).packs.associate { pack -> pack.id to pack.courses.map { it.id } }

        // The two variants must produce the same packs and courses.
        assertEquals(fetch(1), fetch(0))
        // associate keeps insertion order, so this checks the catalogue's order of packs.
        assertEquals(listOf("pack-getting-started", "pack-better-sleep", "pack-conversations"), fetch(0).keys.toList())
    }

    @Test
    fun aFailingBackendFailsTheWorkerAndLeavesTheStoreAsItWas() {
        start()
        // A first successful sync gives a stored catalogue and an update date for the failing run
        // to preserve.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val before = storedPacks()
        val updatedAt = GlobalContext.get().get<LocalContentUpdateDateCacheImpl>().observe().blockingFirst()

        stub.stop()
        // With the backend stopped the worker reports failure rather than success or retry.
        assertEquals(ListenableWorker.Result.failure(), runWorker())

        assertEquals(before, storedPacks())
        // The update date is not rewritten by a failed sync.
        assertEquals(updatedAt, GlobalContext.get().get<LocalContentUpdateDateCacheImpl>().observe().blockingFirst())
    }

    @Test
    fun aRefreshFetchesUnlessTheServerAnnouncedNoNewerContentThanTheLocalOne() {
        start()
        val refresh = GlobalContext.get().get<RefreshContentUseCase>()
        val announced = GlobalContext.get().get<LastContentUpdateDataSource>()
        // Nothing synced here yet: the refresh fetches.
        refresh.createCompletable(null).blockingAwait()
        assertEquals(3, storedPacks().size)
        // From here on any fetch fails, so a refresh that completes cleanly shows that no fetch
        // was made.
        stub.stop()

        // The announced update is not newer than the local one: no fetch (one would fail with the backend down).
        announced.add(Clock.System.now() - 1.hours).blockingAwait()
        refresh.createCompletable(null).blockingAwait()

        announced.add(Clock.System.now() + 1.hours).blockingAwait()
        // blockingAwait rethrows the failed fetch, which the test expects as a RuntimeException.
        assertThrows(RuntimeException::class.java) { refresh.createCompletable(null).blockingAwait() }
    }

    private companion object {
        /**
         * Account credentials used by both createAccount and signIn in start().
         */
        const val EMAIL = "sync@example.com"
        const val PIN = "1234"
    }
}

/*
 * Drives the CourseDataStore that Koin hands out after AppHost.start, which the first test shows
 * is a CourseOfflineRepository. The store works with others from the same graph. The pack store
 * writes author details, the course repository fetches from a stubbed backend, and the moment,
 * reflection and background audio sources are read alongside. Courses are written with
 * observeCourseList and read back by id, as ordered id lists, as pages and as downloaded files.
 * The process-wide MeditationStore is emptied before every test, so author lookups and refresh
 * jobs from one test do not carry into the next.
 */
package app.cache2

import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.author.AuthorRelationEntity
import app.content.model.InstructorRole
import app.content2.ContentDataModel
import app.content2.ItemRepository
import app.course3.CourseDataModel
import app.course7.CourseRepository
import app.zenmetro.MeditationStore
import app.course3.DailyDetails
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.content6.ContentType
import app.content6.ReflectionItemDataModel
import app.course3.ItemSummaryEntity
import app.functions4.CourseDataStore
import app.util.optional.Empty
import app.util.optional.Optional2
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.robolectric.RobolectricTestRunner

/** The course store of the default experiment bucket, as dataCacheModule joins it. */
@RunWith(RobolectricTestRunner::class)
class CourseOfflineRepositoryTest {
    /**
     * The backend stub is a JUnit rule. Only the first test starts it; the others work from local
     * writes alone.
     */
    @get:Rule
    val backend = BackendStub()

    /**
     * Set by start(). The first test starts the backend stub before calling it.
     */
    private lateinit var store: CourseDataStore

    @Before
    fun setUp() {
        // The Rx store lives as long as the process; each test starts from an empty one, as a new process does.
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        // The jobs are disposed before the map is cleared. Clearing alone would drop the
        // references but leave their subscriptions running.
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
        // Emitting an empty list tells the subscribers of the keys subject that no keys are
        // registered.
        MeditationStore.keysSubject.onNext(emptyList())
    }

    /**
     * Starts the app and resolves the course store from the fresh graph.
     */
    private fun start() {
        AppHost.start()
        store = GlobalContext.get().get()
    }

    @Test
    fun aCourseFetchedFromTheBackendReadsBackWithItsAuthorAndItsFinishedMark() {
        // The stub is started before start(), so it is already up when the course repository is
        // resolved and called.
        val stub = backend.start()
        start()
        val koin = GlobalContext.get()
        assertTrue(store is CourseOfflineRepository)
        // The persons come with the content sync (its query is not in the build): the pack store writes them.
        koin.get<ItemRepository>().addItems(
            ContentDataModel(
                emptyList(), listOf(AuthorDetailsEntity("au1", "Maya Linden", null, null, null)), emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
            ),
            emptyList()
        ).blockingAwait()
        // loadCourse is a suspend function, so runBlocking waits for the fetched result, which is
        // then cast to Optional2 and unwrapped with getOrThrow.
        val fetched = runBlocking { koin.get<CourseRepository>().loadCourse("course-first-breath") }
        // Taking the first emission of observeCourseList is how these tests wait for a write of
        // courses to go through.
        store.observeCourseList(listOf((fetched as Optional2<CourseDataModel>).getOrThrow())).blockingFirst()

        // Emissions where the single course has no authors yet are skipped. The read waits at most
        // 10 seconds for one that has them.
        val course = store.observeCourseById("course-first-breath")
            .filter { it.singleOrNull()?.authors?.isNotEmpty() == true }.timeout(10, TimeUnit.SECONDS).blockingFirst().single()
        assertEquals("First Breath", course.title)
        // The name Maya Linden comes from the detail row written above, not from the fetched
        // course.
        assertEquals(listOf(AuthorEntity("au1", "Maya Linden", InstructorRole.Speaker)), course.authors)
        assertFalse(course.isFinished)

        // Marking complete shows up both in the completed list and on the course read by id.
        store.markCourseComplete("course-first-breath").blockingAwait()
        val finished = store.observeCompletedCourses().filter { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("course-first-breath"), finished.map { it.id })
        assertTrue(store.getCourseById("course-first-breath").blockingGet().isFinished)
    }

    @Test
    fun aResavedCourseKeepsOnlyItsNewAuthorAndIdsReadBackInTheirOrder() {
        start()
        GlobalContext.get().get<ItemRepository>().addItems(
            ContentDataModel(
                emptyList(), listOf(AuthorDetailsEntity("au1", "Maya", null, null, null), AuthorDetailsEntity("au2", "Tom", null, null, null)),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
            ),
            emptyList()
        ).blockingAwait()
        // At first, both c1 and c2 relate to au1.
        store.observeCourseList(listOf(course("c1", "Breathing", "au1"), course("c2", "Walking", "au1"))).blockingFirst()
        // Saving c1 again with au2 replaces its relation. c2 is not in this list and keeps au1.
        store.observeCourseList(listOf(course("c1", "Breathing", "au2"))).blockingFirst()

        // Asks for c2, an unknown id and c1. The filter waits until both stored courses carry one
        // author each and the two differ, which means the resave of c1 is visible.
        val read = store.observeCoursesOrEmpty(listOf("c2", "nope", "c1"))
            .filter { courses -> courses.map { it.authors.size } == listOf(1, 1) && courses[1].authors != courses[0].authors }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The result follows the requested id order and leaves out the unknown id, so c2 comes
        // before c1.
        assertEquals(listOf("c2", "c1"), read.map { it.id })
        assertEquals(listOf(listOf("Maya"), listOf("Tom")), read.map { course -> course.authors.map { (it as AuthorEntity).name } })
        // An empty id list still emits an empty list, so blockingFirst returns instead of waiting.
        assertEquals(emptyList<CourseDataModel>(), store.observeCoursesOrEmpty(emptyList()).blockingFirst())
    }

    @Test
    fun aStoredCourseReadsBackAndAMissingOneNeverArrives() {
        start()
        // This helper adds no author relation, so these courses need no detail rows.
        store.observeCourseList(listOf(course("c1", "Breathing"), course("c2", "Walking"))).blockingFirst()

        val read = store.getCourseById("c2").timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals("Walking", read.title)
        assertEquals("c2", read.id)
        // The date reads back to the millisecond: 1_000 ms after the epoch, as the helper set it.
        assertEquals(Instant.fromEpochMilliseconds(1_000), read.date)
        // No user row: nobody is subscribed, so the course does not read as available.
        assertFalse(read.isAvailable)
        // observeCourses lists c1 before c2 here, which is both the order of writing and the order
        // of their numbers.
        assertEquals(listOf("c1", "c2"), store.observeCourses().blockingFirst().map { it.id })

        // A course that was never stored gives no value: the Single waits for the row.
        val missing = store.getCourseById("nope").test()
        // await returns false when 300 ms pass without the Single terminating, so no value and no
        // error arrived.
        assertFalse(missing.await(300, TimeUnit.MILLISECONDS))
        missing.assertNoValues().assertNoErrors()
    }

    @Test
    fun pagesSkipExcludedCoursesAndOnlyFilesWithALocalTrackCountAsDownloaded() {
        start()
        // Stores five courses, c1 to c5, whose numbers are 1 to 5.
        store.observeCourseList((1..5).map { course("c$it", "Course $it") }).blockingFirst()
        // With c1 excluded, four courses remain: c2 to c5. Page 1 of size 2 then gives c4 and c5,
        // so pages count from 0.
        val page = store.getCoursesPage(1, 2, listOf("c1")).blockingGet()
        assertEquals(listOf("c4", "c5"), page.map { it.id })

        // c1 has no local file and progress 0, while c2 has a local file and progress 1.
        store.addDownloadFiles(listOf(file("c1", local = null), file("c2", local = URI.create("file:///c2.mp3")))).blockingAwait()
        // c1 is not listed because it has no local track.
        assertEquals(listOf("c2"), store.getDownloadedFiles().blockingGet().map { it.id })
        // The stored local file is read back on the course as its localTrackUri.
        assertEquals("file:///c2.mp3", store.getCourseById("c2").blockingGet().localTrackUri)

        // After c2's files are removed, no downloaded file is left. c1's row without a local track
        // still does not count.
        store.removeCourseFiles("c2").blockingAwait()
        assertEquals(emptyList<ItemSummaryEntity>(), store.getDownloadedFiles().blockingGet())
    }

    @Test
    fun theMomentSourceFindsStoredCoursesAndReflectionsReplaceTheStoredSet() {
        start()
        store.observeCourseList(listOf(course("c1", "Breathing"))).blockingFirst()
        val moments = GlobalContext.get().get<CourseCacheSource>()
        // Emissions of Empty are skipped, and the read waits at most 5 seconds for the stored
        // course.
        val found = moments.observeMoment("c1").filter { it != Empty }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Breathing", (found as Optional2<CourseDataModel>).getOrThrow().title)
        // An id that was never stored gives Empty as its first value, unlike getCourseById above,
        // which never emits.
        assertEquals(Empty, moments.observeMoment("nope").blockingFirst())

        val reflections = GlobalContext.get().get<ReflectionCacheRepository>()
        reflections.saveReflections(arrayListOf(ReflectionItemDataModel("r2", ContentType.Moment, 2), ReflectionItemDataModel("r1", ContentType.Clip, 1)))
            .blockingAwait()
        // The second save replaces the stored set: r2 is gone, r3 is added and r1 stays.
        reflections.saveReflections(arrayListOf(ReflectionItemDataModel("r3", ContentType.Course, 3), ReflectionItemDataModel("r1", ContentType.Clip, 1)))
            .blockingAwait()
        // Waits until r3 appears, which happens only after the second save.
        val cached = reflections.getCachedReflections().filter { list -> list.any { it.id == "r3" } }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The list comes back as r1 then r3, not in save order, which was r3 then r1.
        assertEquals(listOf("r1", "r3"), cached.map { it.id })
        // r3 keeps the Course type it was given in the second save.
        assertEquals(ContentType.Course, cached[1].type)
    }

    @Test
    fun storedBackgroundAudiosReadBackByCategoryWithNoneSelected() {
        start()
        val audios = GlobalContext.get().get<BackgroundAudioRepository>()
        val rain = BackgroundAudioCategoryDataModel("rain", 1)
        val birds = BackgroundAudioCategoryDataModel("birds", 0)
        runBlocking {
            // insertAudios is a suspend function, so it runs inside runBlocking.
            audios.insertAudios(
                listOf(
                    BackgroundAudioDataModel(0, 60_000, "https://cdn.example/rain.mp3", null, null, false, 0, "a-rain", rain),
                    BackgroundAudioDataModel(1, 90_000, "https://cdn.example/birds.mp3", null, "f1", false, 0, "a-birds", birds),
                )
            )
        }
        val stored = audios.observeMoments().timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The audios read back as a-birds then a-rain, although rain was inserted first.
        assertEquals(listOf("a-birds", "a-rain"), stored.map { it.audioId })
        // Each audio comes back with its full category object, so rain's category equals the one
        // inserted.
        assertEquals(rain, stored[1].category)
        // Only a-birds is listed by observeAudioFiles; it is the only audio inserted with f1 set.
        assertEquals(listOf("a-birds"), audios.observeAudioFiles().blockingFirst().map { it.audioId })
        // No audio is selected, so observeDetails gives Empty.
        assertEquals(Empty, audios.observeDetails().blockingFirst())
    }

    /**
     * A file without a local URI gets progress 0, and one with a local URI gets progress 1.
     */
    private fun file(id: String, local: URI?) =
        ItemSummaryEntity(id, URI.create("https://cdn.example/$id.mp3"), local, null, null, progress = if (local == null) 0f else 1f)

    /**
     * Adds one author relation, with the Speaker role at position 0, to the plain course.
     */
    private fun course(id: String, title: String, authorId: String) =
        course(id, title).copy(authorRelations = listOf(AuthorRelationEntity(authorId, id, InstructorRole.Speaker, 0)))

    /**
     * The number comes from the id after its first character. So 'c12' gives 12, and an id such as
     * 'nope' would throw when parsed.
     */
    private fun course(id: String, title: String) = CourseDataModel(
        title = title, subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = id.drop(1).toInt(), isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
        headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
        courseType = "meditation", finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
        isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = false, colorDark = null,
        colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
        remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
        dailyDetails = DailyDetails(
            isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
            extensionPositionInMillisTwo = 0
        ),
        tags = emptyList(),
    )
}

/*
 * Writes packs and their courses through the ItemRepository from the app's graph and reads them
 * back from observeItems as a pack tree. Before each test, the process-wide MeditationStore gets
 * fixed author maps for p1 and c1, so the tree gets authors without the author store running.
 * packs() blocks until an observed list passes a condition and fails after 10 seconds. Every test
 * waits on it after its writes, because earlier emissions may not show them yet.
 */
package app.cache2

import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.content.model.InstructorRole
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.content2.ScreenKind
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationStore
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackRepositoryTest {
    /**
     * The only author detail row, written with every content.
     */
    private val author = AuthorDetailsEntity("a1", "Ann", null, null, null)
    /**
     * The entry that both author maps hand back for p1 and c1, with the Speaker role.
     */
    private val listed = AuthorEntity("a1", "Ann", InstructorRole.Speaker)
    private lateinit var repository: ItemRepository

    @Before
    fun setUp() {
        AppHost.start()
        // The author lookups the pack tree waits on, as the author store registers them.
        MeditationStore.cacheSet(AuthorsForPacksKey.INSTANCE, Flowable.just(mapOf("p1" to listOf(listed))))
        // Only c1 has an entry in the course map, so other courses are given no authors from it.
        MeditationStore.cacheSet(AuthorsForCoursesKey.INSTANCE, Flowable.just(mapOf("c1" to listOf(listed))))
        repository = GlobalContext.get().get<ItemRepository>()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedPacksAreReadBackAsATreeWithTheirCoursesAndAuthors() {
        val content = content(
            pack("p1", null, "Basics", listOf(course("c2"), course("c1"))),
            pack("p2", "p1", null, listOf(course("c3"))),
        )
        repository.reorderItems(content, emptyList()).blockingAwait()

        // Every pack of the tree, level by level; each keeps its sub-packs.
        val all = packs { it.isNotEmpty() }
        assertEquals(listOf("p1", "p2"), all.map { it.id })
        val root = all.first()
        // Courses keep the order in which they were given, c2 before c1, not id order.
        assertEquals(listOf("c2", "c1"), root.courses.map { it.id })
        // The pack's authors come from the map set in setUp; the pack itself was written with an
        // empty author list.
        assertEquals(listOf(listed), root.authors)
        // c1 has an entry in the course map, which is why its author can be asserted here.
        assertEquals(listOf(listed), root.courses.single { it.id == "c1" }.authors)
        // The nameless sub-pack takes its parent's name.
        val child = root.children.single()
        // p2 was written with a null title and reads back with Basics, its parent's title.
        assertEquals("p2" to "Basics", child.id to child.title)
        assertEquals(listOf("c3"), child.courses.map { it.id })
        // Only the first emission of loadCourse is taken, so the test does not wait for the stream
        // to end.
        assertEquals(listOf("c3"), repository.loadCourse("c3").map { it.id }.take(1).toList().blockingGet())
    }

    @Test
    fun insertedContentAddsToTheStoredPacksAndReplacingContentDropsThem() {
        // reorderItems replaces the stored packs and addItems adds to them, as the steps below
        // show.
        repository.reorderItems(content(pack("p1", null, "Basics", listOf(course("c1")))), emptyList()).blockingAwait()
        repository.addItems(content(pack("p3", null, "Sleep", listOf(course("c4")))), emptyList()).blockingAwait()
        // Waits until both packs are listed. Only the set of ids is checked, not their order.
        assertEquals(setOf("p1", "p3"), packs { it.size == 2 }.map { it.id }.toSet())
        // findItem reports whether a pack with the given id is stored.
        assertTrue(repository.findItem("p3").blockingGet())

        // Writing only p3 with reorderItems drops p1 from the store.
        repository.reorderItems(content(pack("p3", null, "Sleep", listOf(course("c4")))), emptyList()).blockingAwait()
        assertEquals(listOf("p3"), packs { it.size == 1 }.map { it.id })
        assertFalse(repository.findItem("p1").blockingGet())
    }

    @Test
    fun aPackIsBookmarkedAndMarkedPlayedUntilUndone() {
        repository.reorderItems(content(pack("p1", null, "Basics", listOf(course("c1"), course("c2")))), emptyList())
            .blockingAwait()
        // Waits for the pack to be stored before marking it.
        packs { it.isNotEmpty() }

        repository.setFavorite("p1", true).blockingAwait()
        repository.markRead("p1").blockingAwait()
        // Both marks must show in a single emission for the wait to end.
        val marked = packs { it.singleOrNull()?.let { pack -> pack.isBookmarked && pack.isFinished } == true }.single()
        // Marking the pack read also marks each of its courses finished.
        assertTrue(marked.courses.all { it.isFinished })

        repository.setFavorite("p1", false).blockingAwait()
        repository.unmarkRead("p1").blockingAwait()
        // Undoing both marks is checked only through this wait; if it never holds, the timeout
        // fails the test.
        packs { it.singleOrNull()?.let { pack -> !pack.isBookmarked && !pack.isFinished } == true }
    }

    /**
     * Returns the first emission that passes until. After 10 seconds the timeout raises an error,
     * and blockingFirst throws it.
     */
    private fun packs(until: (List<ContentItem>) -> Boolean): List<ContentItem> =
        repository.observeItems().filter(until).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Every content carries the same single author detail row, followed by eight empty lists.
     */
    private fun content(vararg packs: ContentItem) = ContentDataModel(
        packs.toList(), listOf(author), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        emptyList(), emptyList(),
    )

    /**
     * Every pack is written with no authors, not bookmarked and not finished. Only the id, parent,
     * title and courses vary.
     */
    private fun pack(id: String, parentId: String?, title: String?, courses: List<CourseDataModel>) = ContentItem(
        id = id, parentId = parentId, title = title, image = null, kind = null, number = 1, isAutoPlayVisible = false,
        courses = courses, isHidden = false, screenKind = ScreenKind.STANDARD, caldeLixAmount = 0, isFinished = false,
        description = "", downloadUrl = "", isDisplayingPackImageForCourses = false, isReadMoreExtended = false,
        thumbnail = null, isCaldeLixPack = false, completedAt = null, duration = 0, finishedCourseDuration = 0,
        publishDate = null, authors = emptyList(), isBookmarked = false, bookmarkedAt = null, isDownloaded = false,
        downloadedAt = null, backgroundColor = null, carouselColor = null, label = null, labelUntil = null, isPinned = false,
    )

    /**
     * Courses carry no author relations, so their authors come only from the course map set in
     * setUp.
     */
    private fun course(id: String) = CourseDataModel(
        title = "Course $id", subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://example.org/$id.mp3", hlsTrackUri = null, isMoment = false, number = null,
        isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null, headThumbnailUri = null,
        duration = 600, id = id, date = null, courseType = "course", finishedAt = null, downloadedAt = null,
        lastTimeListenedAt = null, playerTitle = null, isShareable = true, bookmarkedAt = null, updatedAt = null,
        createdAt = null, isCaldeLix = false, colorDark = null, colorLight = null, description = "", courseSubtitle = null,
        isReadMoreExtended = false, audioId = null, remoteUri = null, newUntil = null, isEphemeral = false,
        isEmbeddingBackgroundAudio = false,
        dailyDetails = DailyDetails(
            isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
            extensionPositionInMillisTwo = 0,
        ),
        tags = emptyList(),
    )
}

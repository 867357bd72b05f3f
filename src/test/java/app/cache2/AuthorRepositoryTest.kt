/*
 * Stores one pack with two courses and two author detail rows through ItemRepository. It then
 * resolves PackContentRepository so the author store registers its lookups, and waits until the
 * observed pack tree carries authors on the pack and on every course. The pack lists its own
 * author a1 with the Teacher role. Course c1 relates a2 as Artist, and c2 relates a1 as Speaker.
 * The names come from the detail rows. AuthorDataStore is then queried directly by pack, by course
 * and by a list of ids.
 */
package app.cache2

import app.author.AuthorDataStore
import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.author.AuthorRelationEntity
import app.content.model.InstructorRole
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.content2.PackContentRepository
import app.content2.ScreenKind
import app.course3.CourseDataModel
import app.course3.DailyDetails
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorRepositoryTest {
    /**
     * Ann's detail row has a description and an image, while Bob's has only an id and a name, so
     * both a full and a sparse row are stored.
     */
    private val ann = AuthorDetailsEntity("a1", "Ann", "Teaches", "https://example.org/a1.png", null)
    private val bob = AuthorDetailsEntity("a2", "Bob", null, null, null)

    @Before
    fun setUp() {
        // Every test starts the app graph here, and tearDown stops Koin again.
        AppHost.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedPacksAreListedWithTheirAuthorsOnceTheAuthorStoreRuns() {
        val koin = GlobalContext.get()
        val packs = koin.get<ItemRepository>()
        val content = ContentDataModel(
            listOf(pack("p1", listOf(AuthorEntity("a1", "Ann", InstructorRole.Teacher)), listOf(course("c1", "a2", InstructorRole.Artist), course("c2", "a1", InstructorRole.Speaker)))),
            listOf(ann, bob), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        )
        // One write stores the pack, its courses, their author relations and both detail rows. All
        // later reads come from this write.
        packs.reorderItems(content, emptyList()).blockingAwait()
        // The content repository takes the author store, which registers the author maps as it is built.
        koin.get<PackContentRepository>()

        // The tree is emitted at once, and again once the author maps hold the pack's and its courses' authors.
        val root = packs.observeItems().filter { it.isNotEmpty() && it.single().let { pack -> pack.authors.isNotEmpty() && pack.courses.all { c -> c.authors.isNotEmpty() } } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().single()
        // The pack's author keeps the Teacher role that was given on the pack itself.
        assertEquals(listOf(AuthorEntity("a1", "Ann", InstructorRole.Teacher)), root.authors)
        // Course c1 gets Bob's name from his detail row and the Artist role from its relation.
        assertEquals(listOf(AuthorEntity("a2", "Bob", InstructorRole.Artist)), root.courses.single { it.id == "c1" }.authors)
        // Author a1 is a Teacher on the pack but a Speaker on c2, so the role follows each
        // relation, not the author.
        assertEquals(listOf(AuthorEntity("a1", "Ann", InstructorRole.Speaker)), root.courses.single { it.id == "c2" }.authors)

        // The authors of a pack or a course come with their details and their role there.
        val store = koin.get<AuthorDataStore>()
        // withType joins a detail row with the role from the relation, here Ann as Teacher for
        // pack p1.
        assertEquals(listOf(AuthorDetailsEntity.withType(ann, InstructorRole.Teacher)), store.getAuthorsForPack("p1").blockingGet())
        assertEquals(listOf(AuthorDetailsEntity.withType(bob, InstructorRole.Artist)), store.getAuthorsForCourse("c1").blockingGet())
        // A course id that was never stored gives an empty list, not an error.
        assertEquals(emptyList<AuthorDetailsEntity>(), store.getAuthorsForCourse("c9").blockingGet())
        // An id with no detail row, such as a3, is dropped. The result is compared as a set, so
        // its order is not checked.
        assertEquals(setOf("a1", "a2"), store.getAuthorsByIds(listOf("a2", "a1", "a3")).blockingGet().map { it.authorId }.toSet())
    }

    /**
     * Builds a top-level pack with fixed defaults. Only the id, the pack's authors and the courses
     * vary between calls.
     */
    private fun pack(id: String, authors: List<AuthorEntity>, courses: List<CourseDataModel>) = ContentItem(
        id = id, parentId = null, title = "Basics", image = null, kind = null, number = 1, isAutoPlayVisible = false,
        courses = courses, isHidden = false, screenKind = ScreenKind.STANDARD, caldeLixAmount = 0, isFinished = false,
        description = "", downloadUrl = "", isDisplayingPackImageForCourses = false, isReadMoreExtended = false,
        thumbnail = null, isCaldeLixPack = false, completedAt = null, duration = 0, finishedCourseDuration = 0,
        publishDate = null, authors = authors, isBookmarked = false, bookmarkedAt = null, isDownloaded = false,
        downloadedAt = null, backgroundColor = null, carouselColor = null, label = null, labelUntil = null, isPinned = false,
    )

    /**
     * Builds a course related to exactly one author, with the given role at position 0.
     */
    private fun course(id: String, authorId: String, role: InstructorRole) = CourseDataModel(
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
        authorRelations = listOf(AuthorRelationEntity(authorId, id, role, 0)),
    )
}

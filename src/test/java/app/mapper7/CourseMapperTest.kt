/*
 * Checks that CourseMapper turns the pack and pack_course rows read through PackDao into
 * ContentItem trees whose courses are ordered and marked finished. Each test first stores courses
 * through CourseDataStore and marks some of them complete. It then writes pack rows directly with
 * SQL, reads them back through readPacks and asserts on the mapped result. Koin is started before
 * every test and stopped after it, so each test works in its own app context.
 */
package app.mapper7

import app.content2.ContentItem
import app.content2.ScreenKind
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import dao.PackDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseMapperTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's AppHost.start build a new global context instead of
        // finding this one still registered.
        stopKoin()
    }

    @Test
    fun storedPacksReadBackWithTheirCoursesInPackOrderAndTheirFinishedState() {
        val store = GlobalContext.get().get<CourseDataStore>()
        // blockingFirst waits for the first emission, so all three courses are stored before any
        // pack row links to them.
        store.observeCourseList(listOf(course("c1"), course("c2"), course("c3"))).blockingFirst()
        store.markCourseComplete("c2").blockingAwait()
        // c1 sits at position 2 and c2 at position 1. The expected order c2, c1 below therefore
        // comes from coursePackNumber, not from the order of insertion.
        insertPack("p1", null, "intro", 1, "c1" to 2, "c2" to 1)
        insertPack("p2", null, "standard", 2, "c3" to 1)

        val packs = readPacks()
        assertEquals(listOf("p1", "p2"), packs.map { it.id })
        val intro = packs[0]
        assertEquals(listOf("c2", "c1"), intro.courses.map { it.id })
        // Only c2 was marked complete, and course() leaves finishedAt null, so c1 stays
        // unfinished.
        assertEquals(listOf(true, false), intro.courses.map { it.isFinished })
        assertEquals(listOf("p1", "p1"), intro.courses.map { it.packId })
        assertEquals(ScreenKind.INTRO, intro.screenKind)
        // A pack in category "intro" is expected to carry both ScreenKind.INTRO and the
        // isCaldeLixPack flag.
        assertTrue(intro.isCaldeLixPack)
        assertEquals(ScreenKind.STANDARD, packs[1].screenKind)
    }

    @Test
    fun subPacksAreGroupedUnderTheirParentWhichIsFinishedOnlyWhenEveryChildIs() {
        val store = GlobalContext.get().get<CourseDataStore>()
        store.observeCourseList(listOf(course("c1"), course("c2"))).blockingFirst()
        store.markCourseComplete("c1").blockingAwait()
        // The root pack has no courses of its own. Its two children point at it through parentId.
        insertPack("root", null, "learning_path", 1)
        insertPack("week1", "root", "learning_path", 2, "c1" to 1)
        insertPack("week2", "root", "learning_path", 3, "c2" to 1)

        // single() asserts that the children come back only under the root, not as top-level
        // packs.
        val root = readPacks().single()
        assertEquals(ScreenKind.LEARNING_PATH, root.screenKind)
        assertEquals(listOf("week1", "week2"), root.children.map { it.id })
        // week1 holds c1, which was marked complete, while week2 holds the unfinished c2.
        assertEquals(listOf(true, false), root.children.map { it.isFinished })
        assertFalse(root.isFinished)
        // Worked number: each child holds one course of 600_000 ms from course(), so the root's
        // duration is 2 × 600_000 = 1_200_000.
        assertEquals(1_200_000L, root.duration)
    }

    private fun readPacks(): List<ContentItem> {
        val mapper = GlobalContext.get().get<CourseMapper>()
        val rows = GlobalContext.get().get<PackDao>().observePacksWithCourses()
            .filter { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        @Suppress("UNCHECKED_CAST")
        return mapper.mapToModels(rows) as List<ContentItem>
    }

    private fun insertPack(id: String, parentId: String?, category: String, number: Int, vararg courses: Pair<String, Int>) {
        // Rows are written straight into the database behind the DAO, with every flag column fixed
        // at 0 and the title built from the id.
        val db = GlobalContext.get().get<AppDatabase>().openHelper.writableDatabase
        Completable.fromAction {
            db.execSQL(
                "INSERT INTO pack (id, parentId, title, number, isAutoPlayVisible, category, isHidden, description, " +
                    "isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, ?, ?, 0, ?, 0, '', 0, 0, 0)",
                arrayOf<Any?>(id, parentId, "Pack $id", number, category)
            )
            for ((course, position) in courses) {
                db.execSQL(
                    "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                    arrayOf<Any?>(course, id, position)
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * The course number is the id without its first character, so "c3" gives 3; an id whose
     * remainder is not digits throws NumberFormatException. Every course lasts 600_000 ms.
     */
    private fun course(id: String) = CourseDataModel(
        title = "Course $id", subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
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

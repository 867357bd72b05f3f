/*
 * Stores packs and courses in the app's database, passes a MediaComplete event through the
 * AnalyticsMiddleware from Koin and checks the list of events it hands back. The middleware fills
 * in pack progress from the stored data and can add a CompletedCaldeLixDay event for the intro
 * pack. All setup must finish before intercept is called. storePack saves the courses, marks the
 * finished ones complete, writes the pack and its links, and sets the all-courses-loaded flag.
 */
package org.quasania.android.analytics.middleware

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.analytics.events.CompletedCaldeLixDay
import org.quasania.android.analytics.events.MediaComplete
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.cache.pack.IsAllCoursesLoadedCacheImpl
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsMiddlewareTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCourseJustCompletedCountsInItsPacksProgressBeforeThePackShowsIt() {
        // Four courses, c1 to c4, are in p1, and c1 is already finished.
        storePack("p1", "standard", List(4) { "c${it + 1}" to "meditation" }, finished = listOf("c1"))

        val events = intercept(complete("c2", packId = "p1", isCaldeLix = false))

        val params = (events.single() as MediaComplete).mediaParams
        // c2 counts although it was never marked complete: c1 plus c2 gives 2, and 2 of 4 gives
        // 0.5.
        assertEquals(2, params.queueNumberOfCompletedCourses)
        assertEquals(0.5f, params.packProgress)
        // Nothing in this setup pins p1.
        assertEquals(false, params.isPackPinned)
    }

    @Test
    fun finishingTheLastCourseOfTheSeventhIntroDayAddsItsEvent() {
        // Days pair the intro's courses: day 7 is c13 (practice) and c14 (theory).
        val courses = List(14) { "c${it + 1}" to if (it % 2 == 0) "meditation" else "lesson" }
        // c14 is already finished, so completing c13 completes the seventh pair.
        storePack("intro", "intro", courses, finished = listOf("c14"))

        val events = intercept(complete("c13", packId = "intro", isCaldeLix = true))

        // The day event is added after the completion event, not before it.
        assertEquals(listOf(MediaComplete::class, CompletedCaldeLixDay::class), events.map { it::class })
        assertEquals(CompletedCaldeLixDay.Day.Seven, (events[1] as CompletedCaldeLixDay).day)
        // The intro progress goes with the completion: 13 of 14 sessions, on day 7.
        val progress = (events[0] as MediaComplete).introductoryCourseProgress!!
        assertEquals(listOf(7, 13), listOf(progress.introDaysCompleted, progress.introSessionsCompleted))
    }

    /**
     * Waits at most ten seconds for the middleware's result, so a result that never comes fails
     * the test instead of hanging it.
     */
    private fun intercept(event: MediaComplete) =
        GlobalContext.get().get<AnalyticsMiddleware>().interceptEvent(event).timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * Only the hash, pack and CaldeLix flag vary. The playback flags are all false.
     */
    private fun complete(hash: String, packId: String, isCaldeLix: Boolean) = MediaComplete(
        MediaParameters(hash = hash, name = "Course $hash", packId = packId, isCaldeLix = isCaldeLix),
        isFastForwarded = false, isPlayerMinimized = false, isAppBackgrounded = false,
    )

    /**
     * category fills the pack's category column; these tests use "standard" and "intro".
     */
    private fun storePack(id: String, category: String, courses: List<Pair<String, String>>, finished: List<String>) {
        val koin = GlobalContext.get()
        val store = koin.get<CourseDataStore>()
        store.observeCourseList(courses.map { (course, type) -> course(course, type) }).blockingFirst()
        finished.forEach { store.markCourseComplete(it).blockingAwait() }
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        // The raw inserts run on an RxJava io thread, and the test waits for them to finish.
        Completable.fromAction {
            db.execSQL(
                "INSERT INTO pack (id, title, number, isAutoPlayVisible, category, isHidden, description, " +
                    "isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, 1, 0, ?, 0, '', 0, 0, 0)",
                arrayOf<Any?>(id, "Pack $id", category),
            )
            // A course's position in the list becomes its coursePackNumber, counted from 0.
            courses.forEachIndexed { i, (course, _) ->
                db.execSQL(
                    "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                    arrayOf<Any?>(course, id, i),
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // Marks all courses as loaded, after the packs and links are in place.
        koin.get<IsAllCoursesLoadedCacheImpl>().add(true).blockingAwait()
    }

    /**
     * number is parsed from the id after its first character: "c13" gives 13.
     */
    private fun course(id: String, type: String) = CourseDataModel(
        title = "Course $id", subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = id.drop(1).toInt(), isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
        headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
        courseType = type, finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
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

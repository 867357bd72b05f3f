/*
 * Builds the ordered day for a course from four intro courses placed in one pack, and checks which
 * course fills the practice and theory slots and whether each is finished. c1 and c4 are
 * meditations, c2 and c3 are lessons, and only c3 is marked complete. So the day holding c3 and c4
 * must show one finished and one unfinished entry. The pack rows are written with raw SQL after
 * the courses are in the store. A course in no pack yields Optional2.Empty.
 */
package caldelix

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetOrderedCaldeLixDayUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theIntroDayOfACourseCarriesItsPracticeAndTheoryWithTheirFinishedState() {
        AppHost.start()
        val koin = GlobalContext.get()
        val store = koin.get<CourseDataStore>()
        store.observeCourseList(
            listOf(course("c1", "meditation"), course("c2", "lesson"), course("c3", "lesson"), course("c4", "meditation"))
        ).blockingFirst()
        // c3 is the only finished course, so isFinished must differ between the two slots of its
        // day.
        store.markCourseComplete("c3").blockingAwait()
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        Completable.fromAction {
            db.execSQL(
                "INSERT INTO pack (id, category, description, isAutoPlayVisible, isHidden, isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, ?, 0, 0, 0, 0, 0)",
                arrayOf("intro", "intro", "The intro"),
            )
            // Pack numbers 0 to 3 follow the list, so c1 and c2 form the day with index 0, and c3
            // and c4 the day with index 1.
            listOf("c1", "c2", "c3", "c4").forEachIndexed { i, course ->
                db.execSQL(
                    "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                    arrayOf(course, "intro", i),
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val useCase = koin.get<GetOrderedCaldeLixDayUseCase>()

        // Courses pair up into days in pack order: c4 is the second day's practice, c3 its theory.
        val day = (useCase.createSingle("c4").blockingGet() as Optional2.Success).value
        assertEquals(1, day.dayIndex)
        // The meditation c4 takes the practice slot and the lesson c3 the theory slot, although c3
        // comes first in pack order.
        assertEquals(listOf("c4", "c3"), listOf(day.practiceModel.id, day.theoryModel.id))
        assertEquals(listOf(false, true), listOf(day.practiceModel.isFinished, day.theoryModel.isFinished))
        // An id with no pack row gives Empty, not an error.
        assertEquals(Optional2.Empty, useCase.createSingle("elsewhere").blockingGet())
    }

    /**
     * Course fixture with every constructor argument written out. Only the id, the type and the
     * number taken from the id vary: the number is the id after its first character, so "c4" gives
     * 4. An id without digits there would throw NumberFormatException.
     */
    private fun course(id: String, type: String) = CourseDataModel(
        title = "Course $id", subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = id.drop(1).toInt(), isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
        headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
        courseType = type, finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
        isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = true, colorDark = null,
        colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
        remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
        dailyDetails = DailyDetails(
            isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
            extensionPositionInMillisTwo = 0
        ),
        tags = emptyList(),
    )
}

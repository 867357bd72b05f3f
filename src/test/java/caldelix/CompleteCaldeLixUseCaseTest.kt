/*
 * Stores four intro courses in one pack and runs the completion use case on chosen courses,
 * checking the day and part markers it leaves in local settings. The courses enter the course
 * store first, through observeCourseList. The pack and its pack_course rows are then written with
 * raw SQL. Each buildFlowFor call is awaited for up to five seconds before the settings caches are
 * read.
 */
package caldelix

import app.functions4.CourseDataStore
import app.localsettings2.LocalSettingsRepository
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.quasania.android.host.testCourse
import org.robolectric.RobolectricTestRunner

/** Finishing an intro session (PlaybackEventHandler's lesson branch): the day or part it completes is kept for its screen. */
@RunWith(RobolectricTestRunner::class)
class CompleteCaldeLixUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLastSessionOfADayMarksTheDayAndTheLastOfTheIntroMarksItsPart() {
        AppHost.start()
        val koin = GlobalContext.get()
        val ids = listOf("c1", "c2", "c3", "c4")
        // blockingFirst holds the test until the store has emitted for these courses, before any
        // pack row names them.
        koin.get<CourseDataStore>().observeCourseList(ids.map { testCourse(it) }).blockingFirst()
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        // The inserts run on the io scheduler, and blockingAwait holds the test until the pack and
        // all four membership rows are written.
        Completable.fromAction {
            db.execSQL(
                "INSERT INTO pack (id, category, description, isAutoPlayVisible, isHidden, isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, ?, 0, 0, 0, 0, 0)",
                arrayOf("intro", "intro", "The intro"),
            )
            // coursePackNumber follows list order, 0 to 3. That is the pack order that pairs c1
            // with c2 and c3 with c4.
            ids.forEachIndexed { i, course ->
                db.execSQL(
                    "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                    arrayOf(course, "intro", i),
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val useCase = koin.get<CompleteCaldeLixUseCase>()
        val settings = koin.get<LocalSettingsRepository>()

        // c1 opens the first day: nothing to show.
        useCase.buildFlowFor("c1").blockingAwait(5, TimeUnit.SECONDS)
        // Empty means no day-complete marker has been stored.
        assertEquals(Optional2.Empty, settings.showCaldeLixDayCompleteCache.observe().blockingFirst())
        // c2 ends the first day (days are pairs in pack order).
        useCase.buildFlowFor("c2").blockingAwait(5, TimeUnit.SECONDS)
        // Success(0) holds the index of the first day, counted from zero, and the last session is
        // kept as the course id.
        assertEquals(Optional2.Success(0), settings.showCaldeLixDayCompleteCache.observe().blockingFirst())
        assertEquals(Optional2.Success("c2"), settings.lastCaldeLixSessionHashCache.observe().blockingFirst())
        // Ending a day that is not the intro's last leaves the part marker unset.
        assertEquals(Optional2.Empty, settings.showCaldeLixPartCompleteCache.observe().blockingFirst())
        // c4 ends the intro's last day, so its part (the first week) is complete.
        useCase.buildFlowFor("c4").blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(Optional2.Success(0), settings.showCaldeLixPartCompleteCache.observe().blockingFirst())
        assertEquals(Optional2.Success("c4"), settings.lastCaldeLixSessionHashCache.observe().blockingFirst())
    }
}

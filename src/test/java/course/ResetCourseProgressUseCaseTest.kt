/*
 * Completes one stored course, then resets it through the use case, and checks that it leaves the
 * completed list and reads back as unfinished. The completed list is checked before the reset, so
 * its later empty state can only come from the reset.
 */
package course

import app.functions4.CourseDataStore
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testCourse
import org.robolectric.RobolectricTestRunner

/** A countdown or self-timer track played through (PlaybackEventHandler): its course starts over. */
@RunWith(RobolectricTestRunner::class)
class ResetCourseProgressUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFinishedCourseWithNoUpNextPointerReadsBackUnfinished() {
        AppHost.start()
        val koin = GlobalContext.get()
        val store = koin.get<CourseDataStore>()
        store.observeCourseList(listOf(testCourse("c1"))).blockingFirst()
        store.markCourseComplete("c1").blockingAwait()
        assertEquals(listOf("c1"), store.observeCompletedCourses().blockingFirst().map { it.id })

        // With a timeout, blockingAwait returns false if the reset has not completed within five
        // seconds, which fails the assertion instead of hanging.
        assertTrue(koin.get<ResetCourseProgressUseCase>().resetCourseProgress("c1").blockingAwait(5, TimeUnit.SECONDS))

        assertEquals(emptyList<String>(), store.observeCompletedCourses().blockingFirst().map { it.id })
        // single() also requires that the store holds exactly one row for c1.
        assertEquals(false, store.observeCourse("c1").blockingFirst().single().isFinished)
    }
}

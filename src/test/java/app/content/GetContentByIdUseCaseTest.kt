/*
 * Tests content lookup by id with use cases taken from the Koin graph. Each test starts AppHost
 * itself, and tearDown stops Koin. The first test seeds course C7 and resolves it by id, and an
 * unknown prefix gives Empty. The second maps seven ids to content types through
 * ContentTypeFromIdUseCase.
 */
package app.content

import app.functions4.CourseDataStore
import app.util.optional.Empty
import app.util.optional.Success
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testCourse
import org.robolectric.RobolectricTestRunner

/** Content by id, its type told by the id's leading letters, as the app's Koin modules build it. */
@RunWith(RobolectricTestRunner::class)
class GetContentByIdUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCourseIdGivesTheStoredCourseWhileAnUnknownPrefixGivesEmpty() {
        AppHost.start()
        val koin = GlobalContext.get()
        // blockingFirst makes sure C7 is stored before the lookup runs.
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("C7").copy(title = "Morning calm"))).blockingFirst()
        val useCase = koin.get<GetContentByIdUseCase>()

        val found = useCase.buildSingle("C7").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Morning calm", ((found as Success<*>).value as app.course3.CourseDataModel).title)
        // "X7" starts with no recognised prefix, so the lookup ends in Empty instead of an error
        // or a timeout.
        assertEquals(Empty, useCase.buildSingle("X7").timeout(10, TimeUnit.SECONDS).blockingFirst())
    }

    @Test
    fun twoLetterPrefixesWinOverTheOneLetterOnesTheyStartWith() {
        AppHost.start()
        val useCase = GlobalContext.get().get<ContentTypeFromIdUseCase>()
        // The ids are paired by position with the expected list. "PL1" must give Playlist, not
        // Pack, and "CL1" must give Clip, not Course, so the two-letter prefixes are checked
        // before P and C.
        val types = listOf("PL1", "P1", "CL1", "C1", "D1", "M1", "Z1").map {
            useCase.buildMaybe(it).timeout(10, TimeUnit.SECONDS).blockingGet()
        }
        assertEquals(
            listOf(Success(ContentType.Playlist), Success(ContentType.Pack), Success(ContentType.Clip), Success(ContentType.Course),
                Success(ContentType.Daily), Success(ContentType.Moment), Empty),
            types,
        )
    }
}

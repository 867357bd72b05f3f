/*
 * Tests course lookups and the daily settings flag, with use cases from the Koin graph. Each test
 * starts AppHost itself and seeds what it reads through CourseDataStore or
 * PracticeSettingsRepository. tearDown stops Koin so the next test gets a new graph. The first
 * helper wraps GetCourseByIdUseCase with a 10 s timeout, so a stream that never emits fails
 * instead of hanging.
 */
package app.course.usecase

import app.backgroundaudio2.PracticeSettingsRepository
import app.content5.Bowl2Sound
import app.course.usecases.ObserveCourseUseCase
import app.functions4.CourseDataStore
import app.home.state.ObserveExtendedElveLixUseCase
import app.settings6.ExtendedElveLix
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

/** The course and daily-settings use cases as the app's Koin modules build them. */
@RunWith(RobolectricTestRunner::class)
class GetCourseByIdUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The second CourseParams argument is always null here.
     */
    private fun first(useCase: GetCourseByIdUseCase, id: String) =
        useCase.buildSingle(CourseParams(id, null)).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun aStoredCourseIsFoundByItsIdWhileTheTimerAndUnknownIdsGiveEmpty() {
        AppHost.start()
        val koin = GlobalContext.get()
        // blockingFirst makes sure c1 is stored before any lookup.
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Morning calm"))).blockingFirst()
        val useCase = koin.get<GetCourseByIdUseCase>()

        val found = first(useCase, "c1")
        assertEquals("Morning calm", ((found as Success<*>).value as app.course3.CourseDataModel).title)
        // "selftimer" gives Empty just like an id that is not stored.
        assertEquals(Empty, first(useCase, "selftimer"))
        assertEquals(Empty, first(useCase, "missing"))
        val exists = koin.get<CourseExistsUseCase>()
        // A stored id gives true, and both a missing id and null give false rather than an error.
        assertEquals(listOf(true, false, false), listOf("c1", "missing", null).map { exists.buildSingle(it).timeout(10, TimeUnit.SECONDS).blockingFirst() })
        // The list lookup gives the stored ones of the ids asked for.
        val listed = koin.get<GetCoursesByIdsUseCase>().buildSingle(listOf("c1", "missing")).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Missing ids are left out, not replaced by a placeholder, so only the one title remains.
        assertEquals(listOf("Morning calm"), (listed as List<*>).map { (it as app.course3.CourseDataModel).title })
    }

    @Test
    fun observingAStoredCourseGivesItWhileANullIdGivesEmpty() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c2").copy(title = "Evening calm"))).blockingFirst()
        val useCase = koin.get<ObserveCourseUseCase>()

        val found = useCase.buildSingle("c2").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Evening calm", ((found as Success<*>).value as app.course3.CourseDataModel).title)
        // A null id gives Empty rather than failing.
        assertEquals(Empty, useCase.buildSingle(null).timeout(10, TimeUnit.SECONDS).blockingFirst())
    }

    @Test
    fun theDailyDismissedFlagFollowsTheStoredSettings() {
        AppHost.start()
        val koin = GlobalContext.get()
        val repository = koin.get<PracticeSettingsRepository>()
        // The settings are written through the repository's own cache and mapper, the same way the
        // app stores them. The last constructor argument is the dismissed flag, false here.
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, false, null, true, 10, Bowl2Sound(), false))
        ).blockingAwait()

        val dismissed = koin.get<ObserveExtendedElveLixUseCase>().buildSingle(null).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The use case reports the stored false flag.
        assertEquals(false, dismissed)
    }
}

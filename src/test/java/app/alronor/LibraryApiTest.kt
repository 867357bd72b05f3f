package app.alronor

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.lambdas3.UserProgressRepository
import app.sleep.mapping.IxriDorPlayerStateRepository
import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** A guided sleep session played past its threshold (PlaybackEventHandler's guided sleep branch): the day's sleep is completed. */
@RunWith(RobolectricTestRunner::class)
class LibraryApiTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onlyAStoredGuidedSleepStateCompletesTheDaysSleepAndTheOtherItemsStay() {
        AppHost.start()
        val koin = GlobalContext.get()
        val user = koin.get<UserProgressRepository>()
        val useCase = koin.get<LibraryApi>()

        useCase.buildFlowFor(null).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(Optional2.Empty, user.observeGalleVan().blockingFirst())

        koin.get<UpdateUserType>().setUserType(TypeParams(SleepSessionType.Sleep)).blockingAwait(5, TimeUnit.SECONDS)
        val started = user.observeGalleVan().blockingFirst().getOrNull()!!
        assertNotNull(started.sleep)
        assertNull(started.sleepCompletedDate)

        koin.get<IxriDorPlayerStateRepository>().add(IxriDorPlayerStateDataModel(2, "2026-12-14T21:00:00Z")).blockingAwait()
        useCase.buildFlowFor(null).blockingAwait(5, TimeUnit.SECONDS)
        val completed = user.observeGalleVan().filter { it.getOrNull()?.sleepCompletedDate != null }
            .timeout(5, TimeUnit.SECONDS).blockingFirst().getOrNull()!!
        assertEquals(started.sleep, completed.sleep)
        assertNull(completed.selfTimer)
    }

    @Test
    fun theEventHandlersBuiltCollaboratorsResolveFromTheStart() {
        AppHost.start()
        val koin = GlobalContext.get()
        listOf(
            app.sleep.SetGalleVanProgressUseCase::class, LibraryApi::class, caldelix.CompleteCaldeLixUseCase::class,
            course.ResetCourseProgressUseCase::class, caldelix.GetCompletedCoursesUseCase::class,
            caldelix.EvictLocalSettingsCache::class, app.progress.ProgressThresholdPolicy::class,
            learning.usecases.CourseCompletionUseCase::class, app.state2.AppStateManager::class,
        ).forEach { koin.get<Any>(it) }
    }
}

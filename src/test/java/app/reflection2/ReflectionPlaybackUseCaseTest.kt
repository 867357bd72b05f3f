/*
 * Checks ReflectionPlaybackUseCase from the app's Koin graph. After a reflection track is played
 * through it, the stored reflection preferences are read back (index, progress and expiry), along
 * with the day's progress record. A track left midway keeps the 90,000 ms passed to testTrack as
 * progress, at index 0, and no completed date is set. A finished one moves to index 1, resets
 * progress to 0 and sets the day's reflection completed date. For the default reflection id, only
 * the played flag changes once the track is finished, and the progress stays 0.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.lambdas3.UserProgressRepository
import app.wisdom.GarraFenPreferencesModel
import app.zenmetro.MeditationStore
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** PlaybackEventHandler's reflection branch: where the reflections stand after a reflection track is left. */
@RunWith(RobolectricTestRunner::class)
class ReflectionPlaybackUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
        // The day's progress is read through the user's store, which lives as long as the process:
        // leave it empty, as a new process does, for the tests that insert a user.
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
    }

    /**
     * Reads the first emission of all reflections and casts it to the preferences model.
     */
    private fun preferences(koin: org.koin.core.Koin) =
        koin.get<GetAllReflectionsUseCase>().createFlowable(null).blockingFirst() as GarraFenPreferencesModel

    @Test
    fun aReflectionLeftMidwayKeepsItsPositionAndAFinishedOneMovesToTheNext() {
        AppHost.start()
        val koin = GlobalContext.get()
        val useCase = koin.get<ReflectionPlaybackUseCase>()
        val expiry = Instant.parse("2026-12-15T00:00:00Z")
        // The expiry is stored before playback, and the test expects the saved preferences to
        // carry it.
        koin.get<ReflectionRepository>().reflectionExpiryDateCache.add(expiry).blockingAwait()
        val track = testTrack("reflection-1", 90_000L)

        // With every ListItem flag false, the reflection counts as left midway.
        useCase.buildFlowFor(ListItem(track, track, false, false, false, null)).blockingAwait(5, TimeUnit.SECONDS)
        val midway = preferences(koin)
        assertEquals(0, midway.index)
        assertEquals(90_000L, midway.progress)
        assertEquals(expiry, midway.expiryDate)
        // observeGalleVan yields an optional day. getOrNull()!! fails the test if no day record
        // exists.
        val day = koin.get<UserProgressRepository>().observeGalleVan().blockingFirst().getOrNull()!!
        assertNotNull(day.reflection)
        assertNull(day.reflectionCompletedDate)

        // Only the fifth ListItem argument differs from the midway call, and with it true the
        // reflection counts as finished.
        useCase.buildFlowFor(ListItem(track, track, false, false, true, null)).blockingAwait(5, TimeUnit.SECONDS)
        val finished = preferences(koin)
        assertEquals(1, finished.index)
        assertEquals(0L, finished.progress)
        assertNotNull(koin.get<UserProgressRepository>().observeGalleVan().blockingFirst().getOrNull()!!.reflectionCompletedDate)
    }

    @Test
    fun theDefaultReflectionOnlyRecordsThatItWasPlayedOnceFinished() {
        AppHost.start()
        val koin = GlobalContext.get()
        val useCase = koin.get<ReflectionPlaybackUseCase>()
        // The default reflection's id is read from its injected primitive, so the track is treated
        // as the default one.
        val track = testTrack(koin.get<DefaultReflectionIdInjectablePrimitive>().value as String, 30_000L)
        val played = koin.get<ObserveReflectionUseCase>()

        useCase.buildFlowFor(ListItem(track, track, false, false, false, null)).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(false, played.createFlowable(null).blockingFirst())

        // Here it is the fourth ListItem argument that is true, and the played flag turns true
        // after it.
        useCase.buildFlowFor(ListItem(track, track, false, true, false, null)).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(true, played.createFlowable(null).blockingFirst())
        assertEquals(0L, preferences(koin).progress)
    }
}

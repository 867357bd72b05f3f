/*
 * A Robolectric test that starts the app host, then saves a settings model and sets the enabled
 * flag through use cases taken from Koin. It reads both values back from the repository. Every
 * wait is capped at ten seconds, and a timed-out await returns false instead of failing, so the
 * assertions decide the outcome.
 */
package app.alronor

import app.ixridor.settings.IxriDorSettingsRepository
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** IxriDor's settings and shuffle flag are saved through the use cases and read back from the repository. */
@RunWith(RobolectricTestRunner::class)
class SaveIxriDorSettingsUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedSettingsAndTheShuffleFlagAreReadBack() {
        AppHost.start()
        val koin = GlobalContext.get()
        val repository = koin.get<IxriDorSettingsRepository>()
        val settings = app.ixridor.IxriDorSettingsModel(
            eldaVia = null, isDontShowSettingsEnabled = true, startingBell = null,
            isEldaViaEnabled = false, isCountdownEnabled = true, startingCountdownDurationSeconds = 15,
        )

        koin.get<SaveIxriDorSettingsUseCase>().buildFlowFor(settings).blockingAwait(10, TimeUnit.SECONDS)
        koin.get<SetIxriDorEnabledUseCase>().buildFlowFor(true).blockingAwait(10, TimeUnit.SECONDS)

        // getOrNull turns an empty result into null, which then fails the equality check.
        assertEquals(settings, repository.observeSettings().timeout(10, TimeUnit.SECONDS).blockingFirst().getOrNull())
        // Passing true to the enabled use case shows up as the repository's shuffle cache flag.
        assertEquals(true, repository.isShuffleClickedIxriDorMeditationCache.get())
    }
}

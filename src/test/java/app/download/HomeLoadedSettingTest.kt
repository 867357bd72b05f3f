/*
 * Checks the stored home-loaded flag through its two use cases from the started app's Koin:
 * ObserveLocalSettingsUseCase2 reads it and SetOtherBooleanSettingUseCase writes it.
 */
package app.download

import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLoadedSettingTest {
    @After
    fun tearDown() {
        // Clears the Koin context so the next test's AppHost.start begins without one.
        stopKoin()
    }

    /** The paused download prompt resets this setting on create and waits for it on resume. */
    @Test
    fun theHomeLoadedSettingReadsFalseUntilSetAndFollowsEachWrite() {
        AppHost.start()
        val koin = GlobalContext.get()
        val isHomeLoaded = koin.get<ObserveLocalSettingsUseCase2>()
        val setHomeLoaded = koin.get<SetOtherBooleanSettingUseCase>()
        // Before any write the flag reads false; each later read takes the first emission, so it
        // shows the latest completed write.
        assertEquals(false, isHomeLoaded.buildSingle(null).blockingFirst())

        setHomeLoaded.buildFlowFor(true).blockingAwait()
        assertEquals(true, isHomeLoaded.buildSingle(null).blockingFirst())

        setHomeLoaded.buildFlowFor(false).blockingAwait()
        assertEquals(false, isHomeLoaded.buildSingle(null).blockingFirst())
    }
}

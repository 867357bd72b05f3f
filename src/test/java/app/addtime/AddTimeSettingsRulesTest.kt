/*
 * Robolectric tests of the add-time mapper and of the client that processes its view state. The
 * first checks the view item built from stored timer params. The second starts the app host and
 * takes the client's selector from Koin. It then sends the view state through the client twice,
 * with true and then false, and checks the Done button after each pass.
 */
package app.addtime

import org.robolectric.RuntimeEnvironment
import app.content9.MeditationSelector
import app.mapping6.DurationFormatter
import app.resources2.ResourceReader
import app.settings6.MaxMinutesProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import quavevia.ExperimentClient

/** The add time sheet's rules: what a stored time selects, the session's total, and Done while the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class AddTimeSettingsRulesTest {
    @After
    fun tearDown() {
        // Stops the Koin context, so the next test's host start begins fresh.
        stopKoin()
    }

    private val mapper = AddTimeSettingsMapper(ResourceReader(RuntimeEnvironment.getApplication()), MaxMinutesProvider, DurationFormatter())

    @Test
    fun aStoredTimeThatNoRowOffersSelectsOffAndCountsNothing() {
        val item = mapper.toViewItem(TimerParams(90, 10, 600))
        assertEquals(DurationItem.OFF, item.selectedDuration)
        assertEquals(61, item.addTimeDurations.size)
        // The total of 10m 10s is 610 seconds, which is just the 600 plus the 10; the 90 that no
        // row offers adds nothing.
        assertEquals("Total session time: 10m 10s", item.totalSessionTimeText)
    }

    @Test
    fun doneIsOffWhileTheListScrollsAndBackOnAfter() {
        AppHost.start()
        val client = ExperimentClient(GlobalContext.get().get<MeditationSelector>(), mapper)
        val loaded = ViewLoaded(mapper.toViewItem(TimerParams(120, 0, 600)))
        // blockingFirst takes the first state the client emits; the cast fails the test if that
        // state isn't a loaded view.
        val scrolling = client.process(loaded, BackgroundColorMapper(true)).blockingFirst() as ViewLoaded
        assertFalse(scrolling.viewItem.isDoneButtonEnabled)
        // Scrolling changes only the button, not the selection.
        assertEquals(loaded.viewItem.selectedDuration, scrolling.viewItem.selectedDuration)
        val stopped = client.process(scrolling, BackgroundColorMapper(false)).blockingFirst() as ViewLoaded
        assertTrue(stopped.viewItem.isDoneButtonEnabled)
    }
}

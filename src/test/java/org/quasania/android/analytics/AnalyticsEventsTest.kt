/*
 * Builds analytics events directly and checks the maps from eventProperties, the destinations from
 * isType and the user attributes. Koin is started before each test and stopped after it, because
 * the events resolve from it while building properties. Three rules are pinned down. Fixed
 * defaults such as the platform are added to the known media parameters. Null-valued properties
 * are left out, and extraParams override earlier keys. A Boolean cutoff is sent as a number and
 * omitted when it is not given.
 */
package org.quasania.android.analytics

import app.analytics5.AnalyticsDestination
import app.course4.ContentCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.analytics.events.FirstMediaStart
import org.quasania.android.analytics.events.InstallAttributionData
import org.quasania.android.analytics.events.RetreatEventJoin
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.RetreatEventModel
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    @Before
    fun startApp() {
        // Every event resolves the app's dispatcher provider from Koin when it builds its properties.
        AppHost.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMediaEventCarriesTheDefaultsAndTheKnownMediaParameters() {
        val event = FirstMediaStart(
            MediaParameters(hash = "h1", name = "Breathe", category = ContentCategory.Daily, packId = "p1"),
        )

        val properties = event.eventProperties()

        // "platform" is never passed in, so it comes from the event's defaults. "duration" has no
        // value here and is expected to be absent.
        assertEquals("android", properties["platform"])
        assertEquals("h1", properties["hash"])
        assertEquals("Breathe", properties["title"])
        assertEquals("daily", properties["category"])
        assertEquals("p1", properties["pack_id"])
        assertFalse(properties.containsKey("duration"))
        assertTrue(event.isType(AnalyticsDestination.Braze))
        assertFalse(event.isType(AnalyticsDestination.AppsFlyer))
    }

    @Test
    fun propertiesWithoutAValueAreLeftOutAndLaterKeysWin() {
        // extraParams repeats "source", so "partner" replaces "organic" in the properties. The
        // af_media_source user attribute still takes the source argument "organic".
        val event = InstallAttributionData(
            appsFlyerId = "af-1",
            source = "organic",
            campaign = null,
            isFromMediaSource = false,
            extraParams = mapOf("source" to "partner"),
            isFirstTime = true,
        )

        val properties = event.eventProperties()

        assertFalse(properties.containsKey("campaign"))
        assertEquals("partner", properties["source"])
        assertEquals("initialization", properties["triggered_by"])
        assertEquals(mapOf("af_media_source" to "organic"), event.userAttributes())
    }

    @Test
    fun aRetreatEventReportsItsRetreatAndTheCutOffAsANumber() {
        val joined = RetreatEventJoin(RetreatEventModel("Spring", "e1", eventJoinCutOff = true, source = "home"))
        // Built without eventJoinCutOff, so the key is expected to be missing rather than sent as
        // 0.
        val unknownCutOff = RetreatEventJoin(RetreatEventModel("Spring", "e1"))

        val properties = joined.eventProperties()

        assertEquals("Spring", properties["event_name"])
        assertEquals("e1", properties["event_hash"])
        assertEquals("home", properties["source"])
        // true is sent as the Int 1, not as a Boolean.
        assertEquals(1, properties["event_join_cutoff"])
        assertFalse(unknownCutOff.eventProperties().containsKey("event_join_cutoff"))
    }
}

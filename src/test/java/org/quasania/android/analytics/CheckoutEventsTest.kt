/*
 * Builds checkout analytics events from different CheckoutSource values and checks their property
 * maps and destinations, then round-trips the sources through an Android Parcel. Koin is started
 * before each test and stopped after it. Lessons and daily sources carry a course id, while timer
 * and road block sources do not. The tests check how each event reports that difference.
 */
package org.quasania.android.analytics

import android.os.Parcel
import app.analytics5.AnalyticsDestination
import app.checkout.DailyCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.RoadBlockCheckoutSource
import checkout.TimerCheckoutSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.analytics.events.PurchaseAborted
import org.quasania.android.analytics.events.PurchaseInitiateCheckout
import org.quasania.android.host.AppHost
import org.quasania.presentation.analytics.CheckoutSource
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutEventsTest {
    @Before
    fun startApp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCheckoutStartSendsTheSourceLabelAndItsCourseOrNone() {
        // true reaches show_trials as the capitalized string "True", and PurchaseScreen.ROAD_BLOCK
        // is sent as "road_block".
        val fromLessons = PurchaseInitiateCheckout(LessonsCheckoutSource("c1", false), "annual", PurchaseScreen.MAIN, true)
        val fromTimer = PurchaseInitiateCheckout(TimerCheckoutSource, "monthly", PurchaseScreen.ROAD_BLOCK, false)

        val lessons = fromLessons.eventProperties()
        val timer = fromTimer.eventProperties()

        assertEquals("Lessons", lessons["source"])
        assertEquals("c1", lessons["trackID"])
        assertEquals("True", lessons["show_trials"])
        assertEquals("timer", timer["source"])
        // The timer source has no course, so trackID falls back to the string "none" rather than
        // being left out.
        assertEquals("none", timer["trackID"])
        assertEquals("road_block", timer["screen"])
    }

    @Test
    fun anAbortedPurchaseLeavesOutAnUnsetExperimentAndGoesToAmplitudeAndBraze() {
        val event = PurchaseAborted("annual", RoadBlockCheckoutSource, isNewUser = true)

        val properties = event.eventProperties()

        assertEquals("Road Block Auto Display", properties["source"])
        assertFalse(properties.containsKey("experiment"))
        assertEquals(listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze), event.eventType())
    }

    @Test
    fun theCampaignCheckoutSendsTheCourseOnlyForContentSources() {
        // Unlike PurchaseInitiateCheckout, the campaign event leaves out course_id for a source
        // without a course, and leaves out source entirely when it is given null.
        val daily = CampaignEvent.CheckoutInitiated(DailyCheckoutSource("d1")).eventProperties()
        val timer = CampaignEvent.CheckoutInitiated(TimerCheckoutSource).eventProperties()
        val none = CampaignEvent.CheckoutInitiated(null).eventProperties()

        assertEquals("Daily", daily["source"])
        assertEquals("d1", daily["course_id"])
        assertFalse(timer.containsKey("course_id"))
        assertFalse(none.containsKey("source"))
    }

    @Test
    fun aSourceComesBackFromAParcelAsItWasWritten() {
        // Two of these sources hold fields and two are objects, so the equality check covers both
        // kinds.
        val sources = listOf(LessonsCheckoutSource("c1", true), DailyCheckoutSource("d1"), RoadBlockCheckoutSource, TimerCheckoutSource)
        val parcel = Parcel.obtain()
        sources.forEach { parcel.writeParcelable(it, 0) }
        // Reading restarts at the beginning, in the order the sources were written. The class
        // loader lets the concrete source classes be found.
        parcel.setDataPosition(0)

        val read = sources.map { parcel.readParcelable<CheckoutSource>(CheckoutSource::class.java.classLoader) }

        assertEquals(sources, read)
        parcel.recycle()
    }
}

package app.deeplink

import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.android.notifications.remote.model.OpenViewType
import org.robolectric.RobolectricTestRunner
import remote.notification.RemoteNotificationType

/** The rules by which a link becomes the payload the deep-link job stores and opens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private val parser = DeepLinkParser()

    @Test
    fun courseLinkCarriesItsPlaybackParametersAndInviteCode() {
        val link = parser.parseLink(URI("https://dynamic.app.example/course/abc123?time=30&playback=paused&code=XYZ"))!!
        assertEquals(RemoteNotificationType.Course, link.type)
        assertEquals("abc123", link.payload.courseHash)
        assertEquals(30, link.payload.coursePlaybackStartPosition)
        assertEquals(false, link.payload.isAutoPlayEnabled)
        assertEquals("XYZ", link.payload.inviteToken)
        assertEquals("30", link.payload.deepLinkParams?.get("link_time"))
    }

    @Test
    fun openViewLinksMapTheirViewAndUnknownLinksGiveNothing() {
        val subscriptions = parser.parseLink(URI("https://dynamic.app.example/openview/subscriptions?offerId=annual"))!!
        assertEquals(RemoteNotificationType.OpenView, subscriptions.type)
        assertEquals(OpenViewType.Subscriptions, subscriptions.payload.viewType)
        assertEquals("annual", subscriptions.payload.offerId)

        assertEquals(RemoteNotificationType.AppInvite, parser.parseLink(URI("https://x.example/any?freeMonthToken=T1"))!!.type)
        assertNull(parser.parseLink(URI("https://dynamic.app.example/openview/nowhere")))
        assertNull(parser.parseLink(URI("mailto:someone@example.com")))
    }
}

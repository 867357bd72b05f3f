/*
 * Checks how DeepLinkParser turns a URI into a typed link with a payload, and how
 * RemoteNotificationMapper.reverseMap turns that link back into the domain model. The parser is
 * resolved lazily from Koin, so the first step that touches it starts the app host, and the mapper
 * lookup works only after that. stopKoin after each test clears the context. Course links carry
 * path and query values into the payload, open-view links pick a view type, and links the parser
 * doesn't know give null.
 */
package app.deeplink

import app.remotenotification.mapping.RemoteNotificationMapper
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.domain.remotenotification.model.RemoteNotificationType as DomainType
import org.quasania.android.host.AppHost
import org.quasania.android.notifications.remote.model.OpenViewType
import org.robolectric.RobolectricTestRunner
import remote.notification.RemoteNotificationType

/** The rules by which a link becomes the payload the deep-link job stores and opens, with the app's own parser. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    /**
     * Resolved on first access only: AppHost.start runs then, and the parser is the DeepLinkParser
     * entry of the context that start created.
     */
    private val parser: DeepLinkParser by lazy {
        AppHost.start()
        GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun courseLinkCarriesItsPlaybackParametersAndInviteCode() {
        // time=30 fills both the start position (30) and the link_time entry of deepLinkParams
        // ("30"); playback=paused reads as autoplay off; code becomes the invite token.
        val link = parser.parseLink(URI("https://dynamic.app.example/course/abc123?time=30&playback=paused&code=XYZ"))!!
        assertEquals(RemoteNotificationType.Course, link.type)
        assertEquals("abc123", link.payload.courseHash)
        assertEquals(30, link.payload.coursePlaybackStartPosition)
        assertEquals(false, link.payload.isAutoPlayEnabled)
        assertEquals("XYZ", link.payload.inviteToken)
        assertEquals("30", link.payload.deepLinkParams?.get("link_time"))

        // The payload is stored as the domain's model, type paired by name.
        val model = GlobalContext.get().get<RemoteNotificationMapper>().reverseMap(link)
        assertEquals(DomainType.Course, model.type)
        assertEquals("abc123", model.courseHash)
        assertEquals(30, model.coursePlaybackStartPosition)
    }

    @Test
    fun openViewLinksMapTheirViewAndUnknownLinksGiveNothing() {
        val subscriptions = parser.parseLink(URI("https://dynamic.app.example/openview/subscriptions?offerId=annual"))!!
        assertEquals(RemoteNotificationType.OpenView, subscriptions.type)
        assertEquals(OpenViewType.Subscriptions, subscriptions.payload.viewType)
        assertEquals("annual", subscriptions.payload.offerId)

        // A freeMonthToken query marks an app invite whatever the host and path are.
        assertEquals(RemoteNotificationType.AppInvite, parser.parseLink(URI("https://x.example/any?freeMonthToken=T1"))!!.type)
        // An open-view path naming no known view, and a non-http scheme, both give null.
        assertNull(parser.parseLink(URI("https://dynamic.app.example/openview/nowhere")))
        assertNull(parser.parseLink(URI("mailto:someone@example.com")))
    }
}

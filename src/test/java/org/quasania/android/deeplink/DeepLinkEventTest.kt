/*
 * Checks how the DeepLink analytics event is built from a parsed link and its Uri. An invite link
 * with a freeMonthToken query gets the App Invite event name. An OpenView payload for a FAQ view
 * gets the shared FAQ name, puts the view in faq_type, and carries the query parameter topic as
 * link_topic.
 */
package org.quasania.android.deeplink

import android.net.Uri
import app.deeplink.DeepLinkParser
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.android.analytics.events.DeepLink
import org.quasania.android.notifications.remote.model.OpenViewType
import org.robolectric.RobolectricTestRunner
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationPayload
import remote.notification.RemoteNotificationType

@RunWith(RobolectricTestRunner::class)
class DeepLinkEventTest {

    @Test
    fun aHandledLinkIsNamedByItsTypeOrViewAndCarriesTheLinkParameters() {
        val inviteLink = "https://example.com/join?freeMonthToken=t1"
        val invite = DeepLinkParser().parseLink(URI(inviteLink))!!
        assertEquals("Deep Link App Invite", DeepLink(invite, Uri.parse(inviteLink)).eventName())

        // Every FAQ view shares one name; the view itself goes into faq_type.
        val faqTech = RemoteNotificationPayload(
            RemoteNotificationType.OpenView,
            RemoteNotificationObject(viewType = OpenViewType.FaqTech),
        )
        val event = DeepLink(faqTech, Uri.parse("https://example.com/faq?topic=tech"))
        assertEquals("Deep Link FAQ", event.eventName())
        val properties = event.buildProperties()
        assertEquals("FAQ Tech", properties["faq_type"])
        assertEquals("tech", properties["link_topic"])
        // about_type is absent for a FAQ view, so the property map holds no entry for it.
        assertEquals(null, properties["about_type"])
    }
}

/*
 * Tests DeepLinkHandler from the Koin graph, which stores what a deferred link carries. Each
 * saveDeferredDeepLink call returns a Completable. blockingAwait with a timeout returns true only
 * if it completed within 10 s, and assertTrue checks that. The test then reads the invite through
 * InviteCache and the notification through savedNotification. The second link's notification is
 * read back in place of the first, so a later link replaces the stored notification.
 */
package app.deeplink

import android.net.Uri
import app.invite3.InviteDataModel
import app.mapper.remotenotification.FeatureToggleRepository
import app.source.DeeplinkSource
import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataType
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import app.mapper5.InviteRepository as InviteCache

/**
 * A deep link handed to the app's DeepLinkHandler (from Koin) is kept for later: its invite token
 * and its notification are stored.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Waits up to 10 s for the first Success from the repository and casts its value. Empty
     * emissions are skipped, and a wrong type fails the cast.
     */
    private fun savedNotification(): RemoteNotificationDataModel =
        (GlobalContext.get().get<FeatureToggleRepository>().observe()
            .filter { it is Optional2.Success<*> }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst() as Optional2.Success<*>).value as RemoteNotificationDataModel

    @Test
    fun aDeferredLinkKeepsItsInviteAndNotification() {
        AppHost.start()
        val koin = GlobalContext.get()
        val handler = koin.get<DeepLinkHandler>()

        assertTrue(
            handler.saveDeferredDeepLink(Uri.parse("https://dynamic.app.example/course/abc123?time=30&code=XYZ"), DeeplinkSource.OTHER)
                .blockingAwait(10, TimeUnit.SECONDS),
        )
        val invite = koin.get<InviteCache>().observe().filter { it is Optional2.Success<*> }.blockingFirst()
        // The code query parameter becomes the invite token, with false as the second value.
        assertEquals(Optional2.Success(InviteDataModel("XYZ", false)), invite)
        val course = savedNotification()
        // The course path gives a Course notification whose hash is the last path segment, and
        // time=30 becomes a start position of 30.
        assertEquals(RemoteNotificationDataType.Course, course.type)
        assertEquals("abc123", course.courseHash)
        assertEquals(30, course.coursePlaybackStartPosition)
        // DeeplinkSource.OTHER leaves the source null, while LANDER below is stored by its name.
        assertNull(course.source)

        // A subscriptions link keeps only the view and the source it came from.
        assertTrue(
            handler.saveDeferredDeepLink(Uri.parse("https://dynamic.app.example/openview/subscriptions?offerId=annual"), DeeplinkSource.LANDER)
                .blockingAwait(10, TimeUnit.SECONDS),
        )
        val subscriptions = savedNotification()
        assertEquals(RemoteNotificationDataType.OpenView, subscriptions.type)
        assertEquals("LANDER", subscriptions.source)
        // offerId comes from the query parameter, and the course hash is not set for this link.
        assertEquals("annual", subscriptions.offerId)
        assertNull(subscriptions.courseHash)
    }
}

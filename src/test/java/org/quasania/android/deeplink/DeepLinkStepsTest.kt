/*
 * Drives one link through the use cases the app's Koin registers and checks after each step what
 * the caches observe. Given a link, the use case fetched as DeleteNotificationById stores it and
 * raises the processing flag; given null, it empties the link cache. The link is then parsed,
 * mapped back into a notification and processed until the repository fetched as
 * FeatureToggleRepository holds it. Each assertion reads the state the earlier steps left, so the
 * steps must run in this order.
 */
package org.quasania.android.deeplink

import app.deeplink.DeepLinkParser
import app.mapper.remotenotification.FeatureToggleRepository
import app.notification.usecase.ClearNotificationCache
import app.notification.usecase.DeleteNotificationById
import app.notification.usecase.ProcessRemoteNotification
import app.remotenotification.mapping.RemoteNotificationMapper
import app.util.optional.Optional2
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.deeplink.IsDeepLinkProcessingCacheImpl
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataType
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/**
 * The steps DeepLinkHandler runs for a link, through the use cases the app's Koin gives it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStepsTest {
    /**
     * Stops the Koin that AppHost.start() put in GlobalContext, so the next test's start can
     * register its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aHandledLinkIsRecordedItsNotificationSavedAndItsProcessingEnded() {
        // Must run before GlobalContext.get(), which holds no Koin until the app's startup
        // providers have run.
        AppHost.start()
        val koin = GlobalContext.get()
        val link = "https://example.com/join?freeMonthToken=t1"
        val processing = koin.get<IsDeepLinkProcessingCacheImpl>()

        koin.get<DeleteNotificationById>().buildFlowFor(link).blockingAwait(10, TimeUnit.SECONDS)
        // observe() emits the current value first, so blockingFirst reads the state the step above
        // left.
        assertEquals(Optional2.Success(link), koin.get<DeepLinkCacheImpl>().observe().blockingFirst())
        assertEquals(Optional2.Success(true), processing.observe().blockingFirst())

        // parseLink's result is nullable, and the !! fails the test right here if this link yields
        // no payload.
        val payload = DeepLinkParser().parseLink(URI(link))!!
        val notification = koin.get<RemoteNotificationMapper>().reverseMap(payload)
        koin.get<ProcessRemoteNotification>().buildFlowFor(notification).blockingAwait(10, TimeUnit.SECONDS)
        // The repository may emit a non-Success value before the processing has written; filtering
        // for Success with a 10-second timeout waits for the saved notification instead of taking
        // that first value.
        val saved = koin.get<FeatureToggleRepository>().observe()
            .filter { it is Optional2.Success<*> }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst() as Optional2.Success<*>
        assertEquals(RemoteNotificationDataType.AppInvite, (saved.value as RemoteNotificationDataModel).type)
        // Clearing the remote notifications removes the saved one.
        koin.get<app.notification.usecase.ClearRemoteNotifications>().buildFlowFor(null).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(Optional2.Empty, koin.get<FeatureToggleRepository>().observe().blockingFirst())

        // Given null, this use case lowers the processing flag that the call above with the link
        // raised.
        koin.get<ClearNotificationCache>().buildFlowFor(null).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(Optional2.Success(false), processing.observe().blockingFirst())

        // Clearing the link removes it and ends processing too.
        koin.get<DeleteNotificationById>().buildFlowFor(null).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(Optional2.Empty, koin.get<DeepLinkCacheImpl>().observe().blockingFirst())
    }
}

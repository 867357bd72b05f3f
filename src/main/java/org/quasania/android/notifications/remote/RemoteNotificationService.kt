/*
 * Handles incoming Firebase pushes on top of Braze's messaging service. After the base class runs,
 * every push that is not a Braze uninstall-tracking push is read as a Braze payload to get its
 * deep link and notification id. Deep links containing "quote" or "moment" first record a
 * push-received analytics event, then update the matching watch list, then send a broadcast. Only
 * the latest of these subscriptions is kept in `disposable`. Braze display handling runs
 * afterwards, and new tokens are passed on to the push registrar.
 */
package org.quasania.android.notifications.remote

import android.content.Intent
import com.braze.BrazeInternal
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationUtils
import com.braze.support.toBundle
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import app.notification.usecase.AnalyticsService
import app.home.navigation.PushRegistrar
import io.reactivex.rxjava3.core.Single
import app.log.Logger2
import lw.safeDispose
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.disposables.Disposable
import app.util.optional.Empty
import app.util.optional.Success as Some
import app.util3.subscribeSingle

class RemoteNotificationService : BrazeFirebaseMessagingService(), KoinComponent {

    private val analyticsProvider: Lazy<AnalyticsService> = inject()
    private val pushLazy: Lazy<PushRegistrar> = inject()
    private val repositoryProvider: Lazy<WatchListRepository> = inject()

    private var disposable: Disposable? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Uninstall-tracking pushes are ignored completely
        val extras = remoteMessage.toIntent().extras
        // A push with no intent extras counts as not uninstall-tracking, so it is still processed.
        if (extras == null || !BrazeNotificationPayload(extras).isUninstallTrackingPush) {
            try {
                val configurationProvider = BrazeInternal.getConfigurationProvider(this)
                val bundle = remoteMessage.data.toBundle()
                val notification = BrazeNotificationPayload(
                    bundle,
                    BrazeNotificationPayload.getAttachedBrazeExtras(bundle),
                    this,
                    configurationProvider,
                )
                val notificationId = BrazeNotificationUtils.getNotificationId(notification)
                val deepLink = notification.deeplink
                // The try block is an expression that yields `Some(deepLink to id)`, or `Empty` if
                // any exception occurs. `getOrNull()` turns `Empty` into null, which skips the
                // `let` block but not the Braze handling below.
                Some(deepLink to notificationId)
            } catch (e: Exception) {
                Logger2.error("Error getting Braze data", e)
                Empty
            }.getOrNull()?.let {
                val (deepLink, notificationId) = it
                // These are plain substring checks. A link containing both words takes the quote
                // branch because that branch is tested first. A null deep link matches neither, so
                // it reaches `Single.just(true)` and sends no broadcast.
                val isQuote = deepLink?.contains("quote") == true
                val isMoment = deepLink?.contains("moment") == true
                // The previous subscription is passed to `safeDispose` before the new one is
                // stored at the end of the chain.
                disposable?.safeDispose()
                analyticsProvider.value
                    .trackPushReceived(null)
                    .flatMap {
                        if (isQuote) {
                            repositoryProvider.value.updateQuoteWatchListOnNotification(
                                notificationId,
                            )
                        } else if (isMoment) {
                            repositoryProvider.value.updateMomentWatchListOnNotification(
                                notificationId,
                            )
                        } else {
                            Single.just(true)
                        }
                    }
                    .subscribeSingle(
                        {
                            // The broadcast is sent only after the watch-list update emits a
                            // value.
                            if (isQuote) {
                                this.sendBroadcast(Intent(AlarmHandler.QUOTES_NOTIFICATION_RECEIVED_ACTION))
                            } else if (isMoment) {
                                this.sendBroadcast(Intent(AlarmHandler.MOMENT_NOTIFICATION_RECEIVED_ACTION))
                            }
                        },
                        { e ->
                            Logger2.e(e)
                        },
                    ).also {
                        disposable = it
                    }
            }

            // This runs whether or not the deep-link parsing above succeeded, so Braze still gets
            // to handle the message.
            if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
                Logger2.info("Push handled by braze")
            }
        }
    }

    override fun onNewToken(installationId: String) {
        super.onNewToken(installationId)
        // The new token goes to the registrar only after the Braze base class has processed it.
        pushLazy.value.onTokenReceived(installationId)
    }
}

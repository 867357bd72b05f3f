/*
 * Turns an install referrer string into saved deep link data. processReferrerLink pulls an
 * embedded app-scheme link out of the referrer, parses it and branches on the notification type.
 * Invite, course preview and social-share types save their token or hash and return a DeepLink.
 * Every other type saves the mapped notification and returns null. All saves share one
 * pendingSubscription, so a new save cancels any that is still running.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import app.invite5.CourseInviteModel
import app.invite5.InviteLinkUseCase
import app.invite5.InviteModel
import app.invite5.InviteModelUseCase
import app.invite5.InviteTokenUseCase
import app.log.Logger2 as Logger
import app.notification.usecase.ProcessRemoteNotification
import app.remotenotification.mapping.RemoteNotificationMapper
import com.android.installreferrer.api.InstallReferrerClient
import io.reactivex.rxjava3.disposables.Disposable
import java.net.URI
import org.quasania.android.analytics.events.DeepLink
import remote.notification.RemoteNotificationType

class DeferredDeepLinkHandler(
    private val savedReceivedInviteLink: InviteModelUseCase,
    private val saveReceivedCourseInviteLink: InviteLinkUseCase,
    private val saveReceivedSocialShareInviteLink: InviteTokenUseCase,
    private val deepLinkMapper: DeepLinkParser,
    private val domainMapper: RemoteNotificationMapper,
    private val saveRemoteNotification: ProcessRemoteNotification,
    private val context: Context,
) {
    private var pendingSubscription: Disposable? = null
    private var referrerClient: InstallReferrerClient? = null

    fun processReferrerLink(referrerUrl: String?): DeepLink? {
        // A null or malformed referrer, or a link the parser rejects, returns null before anything
        // is saved or logged.
        val deepLink = referrerUrl?.let { extractWakingUpLink(it) ?: it }
            ?.let { runCatching { URI.create(it) }.getOrNull() }
            ?.let { deepLinkMapper.parseLink(it) } ?: return null

        val payload = deepLink.payload

        Logger.d("Saved deferred deep link")

        // The three invite-style types return a DeepLink even when their token or hash is empty
        // and nothing is saved.
        if (deepLink.type == RemoteNotificationType.AppInvite) {
            val inviteToken = payload.inviteToken
            if (!inviteToken.isNullOrEmpty()) {
                pendingSubscription?.dispose()

                // AppInvite links always save with the flag true, the same value DeepLinkHandler
                // derives for this type.
                val inviteModel = InviteModel(inviteToken, true)

                pendingSubscription = savedReceivedInviteLink
                    .invoke(inviteModel)
                    .subscribe(
                        {
                            Logger.d("Saved invite link in cache $inviteToken")
                        },
                        { e ->
                            Logger.e(e)
                        }
                    )
            }
            return DeepLink(deepLink, referrerUrl?.let { Uri.parse(referrerUrl) } ?: Uri.EMPTY)
        } else if (deepLink.type == RemoteNotificationType.CoursePreviewTrial) {
            val courseHash = payload.courseHash
            if (!courseHash.isNullOrEmpty()) {
                pendingSubscription?.dispose()

                // Course invites carry the payload's deepLinkParams along with the course hash.
                val courseInviteModel = CourseInviteModel(courseHash, payload.deepLinkParams)
                pendingSubscription = saveReceivedCourseInviteLink
                    .invoke(courseInviteModel)
                    .subscribe(
                        {
                            Logger.d("Saved course invite link in cache $courseHash")
                        },
                        { e ->
                            Logger.e(e)
                        }
                    )
            }
            return DeepLink(deepLink, referrerUrl?.let { Uri.parse(referrerUrl) } ?: Uri.EMPTY)
        } else if (deepLink.type == RemoteNotificationType.FreeMonthSocialShare) {
            val courseHash = payload.courseHash
            if (!courseHash.isNullOrEmpty()) {
                pendingSubscription?.dispose()

                // Social-share links save only the course hash string.
                pendingSubscription =
                    saveReceivedSocialShareInviteLink
                        .invoke(courseHash)
                        .subscribe(
                            {
                                Logger.d("Saved social share invite link in cache $courseHash")
                            },
                            { e ->
                                Logger.e(e)
                            }
                        )
            }
            return DeepLink(deepLink, referrerUrl?.let { Uri.parse(referrerUrl) } ?: Uri.EMPTY)
        } else {
            // Any other type is mapped with toModel and saved as a notification, and the method
            // returns null, unlike the three types above.
            val domainModel = domainMapper.toModel(deepLink)
            pendingSubscription?.dispose()
            pendingSubscription = saveRemoteNotification(domainModel)
                .subscribe(
                    {
                        Logger.d("Saved remote notification")
                    },
                    { e ->
                        Logger.e(e)
                    }
                )
            return null
        }
    }

    private fun extractWakingUpLink(input: String): String? {
        return try {
            val regex = Regex("=(wakingup://[0-9a-zA-Z=?& +%_]*)")
            val matchResult = regex.find(input)
            // groupValues holds the whole match and then the group, so lastOrNull is the link
            // without its leading "=". Spaces become "+", e.g. "t=a b" becomes "t=a+b".
            matchResult?.groupValues?.lastOrNull()?.replace(" ", "+")
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }
}

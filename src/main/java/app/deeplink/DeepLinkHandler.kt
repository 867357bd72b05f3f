/*
 * Turns incoming links into in-app navigation. openUri decides whether a link stays in the app or
 * goes to an outside viewer. handleDeepLink stores the link text as current and waits for a user
 * value from getOrUpdateUser. It then parses the link, saves any invite token and the mapped
 * notification, opens the link through the PlayerContext and marks processing finished.
 * saveDeferredDeepLink stores a parsed link for later without opening it. Each background flow is
 * kept in its own Disposable field, and starting a flow disposes the one before it.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth2.ObserveLoginStateUseCase
import player.PlayerContext
import app.home.navigation.UniversalLinkMatcher
import app.invite5.InviteModel
import app.invite5.InviteModelUseCase
import app.log.Logger2 as Logger
import app.notification.usecase.ClearNotificationCache
import app.notification.usecase.DeleteNotificationById
import app.notification.usecase.ProcessRemoteNotification
import app.remotenotification.mapping.RemoteNotificationMapper
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.source.DeeplinkSource
import app.support.FetchUserStatusUseCase
import app.util3.subscribeSingle
import app.util3.subscribeWithError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URI
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DeepLink
import org.quasania.android.notifications.remote.model.OpenViewType
import remote.notification.RemoteNotificationPayload as BaseRemoteNotification
import remote.notification.RemoteNotificationType

/**
 * Handles deep links.
 */
class DeepLinkHandler(
    private val getOrUpdateUser: FetchUserStatusUseCase,
    private val isUserLoggedInUseCase: ObserveLoginStateUseCase,
    private val saveRemoteNotification: ProcessRemoteNotification,
    private val saveReceivedInviteLink: InviteModelUseCase,
    private val setCurrentDeepLink: DeleteNotificationById,
    private val markDeepLinkProcessingFinished: ClearNotificationCache,
    private val deepLinkMapper: DeepLinkParser,
    private val domainMapper: RemoteNotificationMapper,
    private val analyticsManager: AnalyticsManager,
    private val dynamicHost: ExperimentProvider,
    private val deepLinkFlow: BooleanHolder,
) {
    /**
     * Each of these three fields holds the latest run of one flow. Every new call disposes the old
     * run before assigning, so at most one clear, one handle and one mark-finished flow are live
     * at a time.
     */
    private var pendingHandleSubscription: Disposable? = null
    private var clearSubscription: Disposable? = null
    private var markFinishedSubscription: Disposable? = null
    private val universalLinkMatcher by lazy { UniversalLinkMatcher }

    fun clearDeepLink() {
        // Passes null to setCurrentDeepLink, where handleDeepLink passes the link text.
        clearSubscription?.dispose()
        clearSubscription = setCurrentDeepLink.buildFlowFor(null)
            .subscribeWithError("DeepLinkHandler, clearDeepLink")
    }

    /**
     * Saves a link for later without opening it. A link that parseLink rejects yields an already
     * completed Completable, and nothing is saved.
     */
    fun saveDeferredDeepLink(link: Uri, deepLinkSource: DeeplinkSource): Completable {
        Logger.d("Saving deferred deep link in cache $link, deepLinkSource: $deepLinkSource")

        val deepLink = deepLinkMapper.parseLink(link.toSafeUri())
            ?.let {
                // Subscriptions links drop lessonId, meditationId and packId and take
                // deepLinkSource.name as their source. For example, a link with packId set is
                // saved with packId null. Other view types are kept as parsed.
                if (it.payload.viewType == OpenViewType.Subscriptions) {
                    it.copy(
                        payload = it.payload.copy(
                            lessonId = null,
                            meditationId = null,
                            packId = null,
                            source = deepLinkSource.name,
                        ),
                    )
                } else {
                    it
                }
            }
            ?: return Completable.complete()

        Logger.d("Saving deferred deep link in cache $deepLink")

        // An invite token is saved first whenever present. For AppInvite links that is the only
        // save. Other types with a token save both the invite and the reverse-mapped notification.
        val isAppInvite = deepLink.type == RemoteNotificationType.AppInvite

        val saveInviteLink = deepLink.payload.inviteToken?.let { token ->
            saveReceivedInviteLink.buildFlowFor(InviteModel(token, isAppInvite))
        } ?: Completable.complete()

        return saveInviteLink.andThen(
            Completable.defer {
                if (isAppInvite) {
                    Completable.complete()
                } else {
                    saveRemoteNotification.buildFlowFor(domainMapper.reverseMap(deepLink))
                }
            },
        )
    }

    /**
     * Runs in order on the io scheduler: store the link text as current, wait for the first user
     * value (the value itself is dropped), parse, save invite and notification, then open. Any
     * failure, including a rejected link, skips opening and ends in onError, which logs and
     * reports to analytics.
     */
    private fun handleDeepLink(
        url: Uri,
        context: PlayerContext,
        deepLinkSource: DeeplinkSource,
    ) {
        Logger.d("Handle deep link $url $context")
        // A new link cancels the one still being handled, so only the latest link is opened.
        pendingHandleSubscription?.dispose()

        pendingHandleSubscription = setCurrentDeepLink.buildFlowFor(url.toString())
            .andThen(Completable.defer { getOrUpdateUser.buildSingle(null).firstElement().ignoreElement() })
            .toSingle { Unit }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // If parseLink returns null, the Maybe is empty and toSingle fails with
                // NoSuchElementException, so an unparsable link reaches onError instead of being
                // opened.
                Maybe.fromCallable<BaseRemoteNotification> { deepLinkMapper.parseLink(url.toSafeUri()) }
                    .toSingle()
            }
            .flatMap { deepLink ->
                Logger.d("Handling ${deepLink.type} deep link, deepLinkSource: $deepLinkSource")
                // The invite the link carries, then the notification, are saved before the link is
                // opened (as a deferred link's invite is), and the parsed link is passed on unchanged.
                val saveInviteLink = deepLink.payload.inviteToken?.let { token ->
                    saveReceivedInviteLink.buildFlowFor(InviteModel(token, deepLink.type == RemoteNotificationType.AppInvite))
                } ?: Completable.complete()
                // toSingleDefault passes the parsed link on only after both saves complete.
                saveInviteLink.andThen(saveRemoteNotification.buildFlowFor(domainMapper.reverseMap(deepLink)))
                    .toSingleDefault(deepLink)
            }
            .subscribeSingle(
                onNext = { deepLink ->
                    context.openDeepLink(DeepLink(deepLink, url))
                    markProcessingFinished()
                },
                onError = { throwable ->
                    Logger.e("Failed to handle deep link", throwable)
                    analyticsManager.trackError(
                        message = throwable.message,
                        exceptionId = throwable::class.java.name,
                        stacktrace = listOf(throwable.stackTraceToString()),
                        domain = "deep_link_handler",
                        cycleDefinition = "handleDeepLinkOnError",
                    )
                },
            )
    }

    /**
     * An activity that is not a PlayerContext is ignored, so the link is neither handled nor sent
     * to a browser.
     */
    fun handleDeepLinkFromActivity(
        link: Uri,
        activity: Activity,
        deepLinkSource: DeeplinkSource,
    ) {
        (activity as? PlayerContext)?.let { handleDeepLink(link, it, deepLinkSource) }
    }

    private companion object {
        /**
         * The first path segment is matched ignoring case, so "/SENDSELDEVELEVENT/7" also gives
         * "7". Opaque links have no path segments and return null at once.
         */
        private fun extractSeldeVelEventId(url: Uri): String? {
            if (url.isOpaque) return null
            val segments = url.pathSegments
            val first = segments.firstOrNull()
            if (first != null && first.equals("sendSeldeVelEvent", ignoreCase = true)) {
                // Only a non-blank second segment counts as an id, e.g. "/sendSeldeVelEvent/42"
                // gives "42".
                return segments.getOrNull(1)
                    ?.takeIf { it.isNotBlank() }
            }
            return null
        }

        // Account for a rare parsing exception
        private fun Uri.toSafeUri(): URI {
            // Spaces are percent-encoded before the single-string parse, e.g. "a b" becomes
            // "a%20b".
            val url = toString()
                .replace(" ", "%20")
                .replace(" ", "%20")
            return try {
                URI(url)
            } catch (e: Exception) {
                Logger.e("Failed to create URI from string: $url", e)
                // The multi-argument URI constructor quotes illegal characters itself, which makes
                // it the fallback when the single-string parse fails. If it also throws, the
                // exception reaches the caller.
                URI(scheme, authority, path, query, fragment)
            }
        }
    }

    fun openUri(
        url: Uri,
        mainNavigator: PlayerContext,
        deepLinkSource: DeeplinkSource,
        context: Context?,
    ) {
        // A link is handled in-app if it is an SeldeVel event, a universal link, or one the parser
        // accepts; any exception counts as not in-app.
        val isApp = try {
            // The checks run in this order and stop at the first match, so parseLink runs only
            // when the first two fail.
            extractSeldeVelEventId(url) != null ||
                    universalLinkMatcher.isUniversalLink(url) ||
                    deepLinkMapper.parseLink(url.toSafeUri()) != null
        } catch (e: Exception) {
            Logger.d("Not an in-app link: $url", e)
            false
        }

        if (!isApp) {
            try {
                // Links not handled in-app go to whatever activity handles ACTION_VIEW. With a
                // null context nothing is started, and a failed launch is only logged.
                val browserIntent = Intent(Intent.ACTION_VIEW, url)
                context?.startActivity(browserIntent)
            } catch (e: Exception) {
                Logger.e(e)
            }
        } else {
            this.handleDeepLink(url, mainNavigator, deepLinkSource)
        }
    }

    /**
     * Passes null to markDeepLinkProcessingFinished and moves the result to the main thread before
     * subscribeWithError receives it. handleDeepLink calls this after opening a link.
     */
    fun markProcessingFinished() {
        markFinishedSubscription?.dispose()
        markFinishedSubscription = markDeepLinkProcessingFinished.buildFlowFor(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithError("DeepLinkHandler, markProcessingFinished")
    }
}

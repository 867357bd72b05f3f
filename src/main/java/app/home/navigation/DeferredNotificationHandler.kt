/*
 * Builds and starts a reactive chain that runs once per navigator. The chain waits for a stored
 * remote notification together with the onboarding state, filters and maps the pair, navigates on
 * the given activity, and then runs two deferred follow-up actions in order. The subscription is
 * kept in deferredDisposable, and together with currentNavigator it makes a repeat call with the
 * same navigator return without subscribing again. Each step is passed as a NotificationCallbacks
 * wrapper whose target is the real function. loadPartialCourseInfo is a separate path that hands a
 * clip id straight to the playback controller.
 */
package app.home.navigation

import android.app.Activity
import combining.CombiningFunction
import completing.CompletionAction
import courses.IsAllCoursesLoaded
import app.deeplink.GarraFenPlaybackController
import filtering.FilteringFunction
import caldelix.GetCaldeLixDayByCourseId
import app.remotenotification.mapping.RemoteNotificationMapper
import navigating.NavigatingFunction
import onboarding.OnboardingManager
import org.quasania.android.main.tabBar.TabBarFragment
import app.notification.usecase.ClearRemoteNotifications
import pushdomain.GetRemoteNotification
import pushdomain.MarkDeepLinkProcessingFinished
import pushdomain.SaveRemoteNotification
import user.UserLoggedIn

class DeferredNotificationHandler(
    val isUserLoggedInUseCase: UserLoggedIn,
    val getRemoteNotification: GetRemoteNotification,
    val saveRemoteNotification: SaveRemoteNotification,
    val clearRemoteNotifications: ClearRemoteNotifications,
    val markDeepLinkProcessingFinished: MarkDeepLinkProcessingFinished,
    val isAllCoursesLoadedUseCase: IsAllCoursesLoaded,
    val getCaldeLixDayByCourseIdUseCase: GetCaldeLixDayByCourseId,
    val domainMapper: RemoteNotificationMapper,
    val onboardingManager: OnboardingManager,
    val deepLinkPlayerNavigator: GarraFenPlaybackController,
) {
    var currentNavigator: TabBarFragment? = null
    var deferredDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    fun handleDeferredNotification(
        navigator: TabBarFragment,
        activity: Activity,
    ) {
        timber.log.Timber.d("Executing deferred remote notification, bypass invite token")

        // Both conditions are needed: a different navigator replaces the chain even while one is
        // running, while a repeat call with the same navigator keeps the existing chain.
        if (deferredDisposable != null && currentNavigator == navigator) {
            return
        }
        currentNavigator = navigator

        // Any earlier subscription is handed to lw.c_2.a before the new chain is built.
        deferredDisposable?.let { lw.c_2.a(it) }

        val remoteNotificationSource =
            getRemoteNotification(null)

        val onboardingManagerSource =
            onboardingManager.onboardingFinished()

        // Combines the stored notification with the onboarding state before handling it
        val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
            remoteNotificationSource,
            onboardingManagerSource,
            NotificationCallbacks(9, CombiningFunction(20, this)),
        )
        // combineLatest emits again whenever either source changes, so this filter decides which
        // pairs go on to navigation.
        val firstResult = combined.filter(NotificationCallbacks(10, FilteringFunction(24))).t()
        val mapped = uw.e_2(firstResult, NotificationCallbacks(11, HandlerFunction(this, 3)), 0)
        val navigation: io.reactivex.rxjava3.core.Completable = mapped.flatMapCompletable(FunctionWrapper(NavigatingFunction(17, this, activity), 28))
        // defer builds each follow-up only when the step before it completes, so HandlerAction 0
        // runs after navigation and HandlerAction 1 after that; an error anywhere skips the later
        // steps.
        val withFirstAction: io.reactivex.rxjava3.core.Completable = navigation.andThen(io.reactivex.rxjava3.core.Completable.defer(HandlerAction(this, 0)))
        val withSecondAction: io.reactivex.rxjava3.core.Completable = withFirstAction.andThen(io.reactivex.rxjava3.core.Completable.defer(HandlerAction(this, 1)))
        val completion = CompletionAction(this, navigator, activity, 5)
        // The observer takes the error consumer first and the completion action second, so errors
        // reach HandlerFunction kind 2 through accept and success reaches CompletionAction.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(NotificationCallbacks(8, HandlerFunction(this, 2)), completion)
        withSecondAction.b(observer)
        // Stored after subscribing so that the guard above sees it on the next call.
        deferredDisposable = observer
    }

    fun loadPartialCourseInfo(
        id: String?,
        activity: Activity,
        callback: DeepLinkCallback,
    ) {
        deepLinkPlayerNavigator.playPartialClipFromExternalSource(id, activity, callback)
    }
}

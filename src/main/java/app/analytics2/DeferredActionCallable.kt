/*
 * Dispatches on an integer action type to one of thirteen branches. Each branch casts the payload
 * to one dependency type and uses the boolean flag to update a cache, build a reactive result, or
 * choose between doing work and returning at once. The constructors only fix which branch runs,
 * and call() does all the work. The result is typed Any?, so callers must cast it according to the
 * actionType they used. A payload of the wrong type for its actionType throws ClassCastException
 * when call() runs.
 */
package app.analytics2

import app.actions.CallableAction
import app.analytics.logger.AnalyticsLogger
import app.auth.state.LaunchViewModel
import app.emailpreferences.BackgroundTaskCallable
import app.errors.UnhandledCaseException
import app.fitness2.LambdaAdapter
import app.flagcache.FlagCacheHolder
import app.health.HealthSupportHelper
import app.healthconnect2.HealthConnectManager
import app.log.Logger2
import app.notifications.presenter.NotificationPresenter
import app.notifications.presenter.NotificationPresenterCallback
import app.notifications2.RemoteNotificationUseCase
import app.notifications2.ToggleNotificationsUseCase
import app.playlist.ViewLoaded
import app.playlist.model.PlaylistViewItem
import app.rx.EventStream
import app.rx.SingleValue
import app.rx.completable.CompletableFunction
import app.rx.completable.CompletableOperator
import io.reactivex.rxjava3.core.Completable
import app.rx.stream.ChainedStream
import app.rx.stream.EmptyResult
import app.settingcache.SettingCacheHolder
import app.showcase.ShowcaseType
import app.togglecache.ToggleCacheHolder
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.work.PinnedItemsResult
import events.NotInstalled
import events.PermissionsRequested
import fitness2.SaveFitnessFlag
import java.util.UUID
import java.util.concurrent.Callable
import moment.usecase.ToggleMomentsNotificationsUseCase
import notification.mapping.RemoteNotificationCacheAction
import org.quasania.android.analytics.events.SettingsHealth
import searchfilter.ui.FeatureReducer

/** Runs one of several flag-driven actions on [payload], chosen by [actionType]. */
class DeferredActionCallable(
    val payload: Any,
    val flag: Boolean,
    val actionType: Int,
) : Callable<Any?> {

    /**
     * Fixes actionType to 1, so call() takes the bookmark branch with viewItem as the payload.
     */
    constructor(loaded: ViewLoaded, viewItem: PlaylistViewItem, flag: Boolean) : this(viewItem, flag, 1)

    /**
     * Takes the same fields as the primary constructor, with the flag and payload arguments in
     * swapped order.
     */
    constructor(flag: Boolean, payload: Any, actionType: Int) : this(payload, flag, actionType)

    override fun call(): Any? {
        when (actionType) {
            0 -> {
                // Branch 0 adds the flag to the battery-optimization cache and returns what add
                // returns; branches 2, 5 and 11 do the same with their own caches.
                val dependencies = payload as PlayerStateDependencies
                return dependencies.shouldShowBatteryOptimizationCache.add(flag)
            }
            1 -> {
                val viewItem = payload as PlaylistViewItem
                val actionBarViewItem = viewItem.actionBarViewItem
                // Writes the flag into both the item and its nested action bar item so the two
                // bookmark states agree. For example, flag true marks both as bookmarked, and the
                // copy is then emitted as a single ViewLoaded event.
                val updatedItem =
                    viewItem.copy(
                        isBookmarked = flag,
                        actionBarViewItem = actionBarViewItem.copy(isBookmarked = flag),
                    )
                return EventStream.of(ViewLoaded(updatedItem))
            }
            2 -> {
                val holder = payload as FlagCacheHolder
                return holder.flagCache.add(flag)
            }
            3 -> {
                // Branch 3 changes no state: it only logs the showcase type and the flag, then
                // reports success.
                val showcaseType = payload as ShowcaseType
                Logger2.log("Successfully updated notification setting $showcaseType $flag")
                return PinnedItemsResult.success()
            }
            4 -> {
                val viewModel = payload as LaunchViewModel
                // With flag false the smart-download setup is skipped and false is returned at
                // once.
                if (flag) {
                    return viewModel.initializeSmartDownloadSettings.execute(null)
                }
                return SingleValue.of(false)
            }
            5 -> {
                val holder = payload as SettingCacheHolder
                return holder.settingCache.add(flag)
            }
            6 -> {
                val useCase = payload as ToggleNotificationsUseCase
                // Only flag true builds the deferred background task over the remote notification
                // settings repository; flag false completes immediately with no work done.
                if (flag) {
                    return CompletableFunction(
                        BackgroundTaskCallable(
                            24,
                            useCase.remoteNotificationSettingsRepository,
                        ),
                        0,
                    )
                }
                return Completable.complete()
            }
            7 -> {
                val useCase = payload as RemoteNotificationUseCase
                // Unlike branch 6, this branch always builds the deferred cache action and passes
                // the flag through to it.
                return CompletableFunction(
                    RemoteNotificationCacheAction(
                        useCase.remoteNotificationRepository,
                        flag,
                        0,
                    ),
                    0,
                )
            }
            8 -> {
                val cached = payload as Optional2
                // Emits Empty when the cached value is present and already equals the flag, so no
                // change is reported; otherwise it emits Success(flag). For example, cached
                // Success(true) with flag true gives Empty, and with flag false gives
                // Success(false). An Empty cache gives Success(flag).
                if (cached !is Empty && (cached.getOrThrow() as Boolean) == flag) {
                    return SingleValue.of(Empty)
                }
                return SingleValue.of(Success(flag))
            }
            9 -> {
                val presenter = payload as NotificationPresenter
                // Flag true adds 0 to the presenter's store. Flag false instead reads the store's
                // first observed value and chains it into an operator with a callback bound to the
                // presenter.
                if (flag) {
                    return presenter.store.add(0)
                } else {
                    val firstState = presenter.store.observe().firstValue()
                    val callback = NotificationPresenterCallback(presenter, 1)
                    return CompletableOperator(6, firstState, LambdaAdapter(3, callback))
                }
            }
            10 -> {
                val useCase = payload as ToggleMomentsNotificationsUseCase
                // Only flag true sets the moment notification permission status to true; flag
                // false completes without writing anything.
                if (flag) {
                    return useCase.setMomentNotificationPermissionStatus.update(true)
                }
                return Completable.complete()
            }
            11 -> {
                val holder = payload as ToggleCacheHolder
                return holder.toggleCache.add(flag)
            }
            else -> {
                // The fallback branch handles every actionType outside 0 to 11. It expects a
                // FeatureReducer whose extra and secondary fields hold the analytics logger and
                // the Health Connect manager.
                val dependencies = payload as FeatureReducer
                val analyticsLogger = dependencies.extra as AnalyticsLogger
                val healthConnectManager = dependencies.secondary as HealthConnectManager
                // The settings event is logged before the flag is checked, so it fires for both
                // flag values.
                analyticsLogger.analyticsManager.logEvent(SettingsHealth(flag))
                if (flag) {
                    // Dispatches on the availability ordinal: 1 requests permissions with a fresh
                    // random request id, 2 emits NotInstalled, 0 and 3 fall through to the
                    // not-available handling below, and any other ordinal throws
                    // UnhandledCaseException.
                    val ordinal = healthConnectManager.checkAvailability().ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            val permissions = healthConnectManager.permissionsLazy.value
                            val permissionRequestId = UUID.randomUUID().toString()
                            return EventStream.of(PermissionsRequested(permissionRequestId, permissions))
                        }
                        if (ordinal == 2) {
                            return EventStream.of(NotInstalled)
                        }
                        if (ordinal != 3) {
                            throw UnhandledCaseException(0)
                        }
                    }
                    Logger2.log("Not available or not supported")
                    HealthSupportHelper.onNotAvailable()
                    return EmptyResult.INSTANCE
                }
                // With flag false, the saved flag is written as false first. Because of andThen,
                // the Health Connect action runs only after that save completes, and the result
                // pairs this completable with a ViewLoaded(false) event.
                val saveFlag = (dependencies.flagSaver as SaveFitnessFlag).save(false)
                val deferred = CompletableFunction(CallableAction(18, healthConnectManager), 0)
                val chained = saveFlag.andThen(deferred)
                return ChainedStream(1, chained, EventStream.of(events.ViewLoaded(false)))
            }
        }
    }
}

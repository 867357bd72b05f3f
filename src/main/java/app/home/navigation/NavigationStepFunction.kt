/*
 * Carries out the steps of deferred notification handling as one Function1, where a fixed mode
 * picks the step. Mode 0 turns a Boolean into a Single. On false it is an immediate Pair(false,
 * AbsentValue); on true it is a chain that ticks every second and uses mode 1 to look for a
 * HomeNavigator through owner.currentNavigator. Mode 2 logs an error and releases
 * owner.deferredDisposable. Any other mode decides from the notification type whether delivery
 * must first wait for a logged-in user.
 */
package app.home.navigation

import app.common.IndexedFunction
import app.di.FragmentScopeFunction
import app.factories.LazyInstanceFactory
import app.log.Logger2
import app.notificationmapping.RemoteNotificationFunction
import app.optional.AbsentValue
import app.optional.OptionalValue
import app.optional.PresentValue
import app.remotenotification.RemoteNotification
import app.remotenotification.RemoteNotificationType
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType
import java.util.concurrent.TimeUnit

/**
 * owner provides currentNavigator, isUserLoggedIn and deferredDisposable, which the steps read
 * and, in mode 2, clear.
 */
class NavigationStepFunction(@JvmField val owner: DeferredNotificationHandler, @JvmField val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (this.mode) {
            0 -> {
                // A false input never starts the interval and returns the ready Pair below.
                if (obj as Boolean) {
                    val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()
                    val interval = io.reactivex.rxjava3.core.Observable.interval(1L, 1L, TimeUnit.SECONDS, scheduler)
                    // Each tick is mapped through mode 1 of this same class, so every second
                    // yields a PresentValue navigator or an AbsentValue.
                    val navigatorLookup = NotificationFunctionAdapter(4, NavigationStepFunction(owner, 1))
                    val navigatorTicks = tw.n_2(interval, navigatorLookup, 1)
                    val presentFilter = NotificationFunctionAdapter(5, IndexedFunction(22))
                    val presentNavigators = tw.n_2(navigatorTicks, presentFilter, 0)
                    val firstNavigator = tw.h_2(presentNavigators, 1)
                    val subscribed = tw.t_2(firstNavigator, scheduler)
                    val navigatorSource = pw.x_2(1, subscribed, null)
                    val flatMapStep = NotificationFunctionAdapter(6, IndexedFunction(23))
                    val flat = uw.e_2(navigatorSource, flatMapStep, 0)
                    val observed = flat.f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    val resultStep = NotificationFunctionAdapter(3, IndexedFunction(21))
                    return observed.map(resultStep)
                } else {
                    // A Single of Pair(false, AbsentValue) emits at once, so callers get the same
                    // result shape without any polling.
                    return io.reactivex.rxjava3.core.Single.just(Pair(false, AbsentValue))
                }
            }
            1 -> {
                // The tick count only confirms the input type and is otherwise ignored.
                obj as Long
                val activity = owner.currentNavigator
                var result: HomeNavigator? = null
                // The lookup needs both a current navigator and its activity. If either is null,
                // the tick yields AbsentValue.
                if (activity != null && activity.activity != null) {
                    val callback = FragmentScopeFunction(15, activity)
                    val futureLazy = ix.n_2.a(
                        ix.o_2.SYNCHRONIZED,
                        LazyInstanceFactory(10, activity, callback),
                    )
                    // Reading value here runs the factory on this tick. The result is cast to a
                    // nullable HomeNavigator and may still be null.
                    result = futureLazy.value as HomeNavigator?
                }
                return if (result != null) PresentValue(result) else AbsentValue
            }
            2 -> {
                val e = obj as Throwable
                Logger2.logError(e)
                // The stored disposable is released only when it is present. The field is then
                // cleared either way, so a repeated error finds null and only logs.
                val subscription = owner.deferredDisposable
                if (subscription != null) {
                    lw.c_2.a(subscription)
                }
                owner.deferredDisposable = null
                return Unit
            }
            else -> {
                val remoteNotification = obj as OptionalValue
                val notification = remoteNotification.get() as RemoteNotification
                // Fifteen notification types always run. OpenView runs only for the seven listed
                // view types, and every other type does not run.
                val shouldRun = when {
                    notification.type in listOf(
                        RemoteNotificationType.Pack,
                        RemoteNotificationType.Course,
                        RemoteNotificationType.Conversation,
                        RemoteNotificationType.Clip,
                        RemoteNotificationType.Quote,
                        RemoteNotificationType.Daily,
                        RemoteNotificationType.Moment,
                        RemoteNotificationType.Reflection,
                        RemoteNotificationType.GarraFen,
                        RemoteNotificationType.Explore,
                        RemoteNotificationType.Playlist,
                        RemoteNotificationType.Collection,
                        RemoteNotificationType.Author,
                        RemoteNotificationType.CaldeLix,
                        RemoteNotificationType.PlayICDay,
                    ) -> true
                    notification.type == RemoteNotificationType.OpenView ->
                        notification.payload.openViewType in listOf(
                            OpenViewType.Course,
                            OpenViewType.PlayNext,
                            OpenViewType.Clip,
                            OpenViewType.Moment,
                            OpenViewType.PlayDaily,
                            OpenViewType.Reflections,
                            OpenViewType.GarraFen,
                        )
                    else -> false
                }
                if (shouldRun) {
                    val loggedInFilter = NotificationFunctionAdapter(1, IndexedFunction(20))
                    // Delivery waits for the first login value that passes IndexedFunction(20) and
                    // then maps the whole OptionalValue through RemoteNotificationFunction mode 3.
                    val firstLoggedIn = owner.isUserLoggedIn.observe(null).filter(loggedInFilter).t()
                    val notificationStep = NotificationFunctionAdapter(2, RemoteNotificationFunction(remoteNotification, 3))
                    return firstLoggedIn.map(notificationStep)
                }
                // A type that does not run is passed on unchanged as the unwrapped notification,
                // with no login wait.
                return io.reactivex.rxjava3.core.Single.just(remoteNotification.get())
            }
        }
    }
}

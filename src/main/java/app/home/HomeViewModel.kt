/*
 * Drives the home screen's LiveData state from reactive sources. The first getState call while the
 * state is empty publishes HomeLoading and starts two pipelines. A one-shot onboarding check logs
 * an analytics event and marks the onboarding home screen as displayed. A long-lived widget stream
 * combines tab changes with mapped widgets and pushes each result through onWidgetsLoaded. The
 * first delivery there stops the load traces and stores a "home loaded" setting, and onCleared
 * disposes every Disposable field and stops the same traces.
 */
package app.home

import androidx.lifecycle.LiveData
import app.cache.trace.AnalyticsScreen as PerformanceTrace
import app.flow3.ComposableScope
import app.home.items.HomeTab as WidgetSurface
import app.log.Logger2
import app.navigation7.TabBarManagerImpl as DefaultTabBarManager
import home.HomeLoading
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.OnboardHome
import org.quasania.android.analytics.model.OnboardStyle

/**
 * Home screen state holder; subscriptions are created lazily in getState and all of them are
 * released in onCleared.
 */
class HomeViewModel(
    private val eventProcessor: homeevents.HomeEventProcessor,
    val isDeferredOnboarding: onboarding.IsDeferredOnboardingUseCase,
    val isOnboardingHomeScreenDisplayed: onboarding.IsOnboardingHomeScreenDisplayedUseCase,
    val markOnboardingHomeScreenAsDisplayed: onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase,
    val getWidgets: widgets.GetWidgetsUseCase,
    val areWidgetsLoadedUseCase: app.home.state.ObserveLocalSettingsUseCase2,
    val setHomeLoadedUseCase: app.home.state.SetOtherBooleanSettingUseCase,
    val homeDomainMapper: HomeWidgetsMapper,
    val analyticsManager: AnalyticsManager,
    val tabBarManager: app.scroll.widgets.TabBarManager,
    val performanceMonitor: app.cache.trace.TraceCache,
) : app.flow3.BaseViewModel() {

    var widgetsSubscription: Disposable? = null
    var onboardingSubscription: Disposable? = null
    var sessionDisposable: Disposable? = null
    var eventDisposable: Disposable? = null
    /**
     * Guards the one-time work in onWidgetsLoaded, so the traces stop and the loaded flag is
     * written only for the first widget emission.
     */
    var initialized = false

    override fun getEventProcessor() = eventProcessor

    override fun getState(): LiveData<ComposableScope> {
        val homeState = state
        // Only an empty state starts the pipelines; setting HomeLoading at once makes later
        // getState calls skip straight to returning the existing LiveData.
        if (homeState.value == null) {
            homeState.value = HomeLoading
            // Onboarding
            if (onboardingSubscription == null) {
                // firstOrError takes just the first emission of each flag stream and signals an
                // error if a stream completes empty, which ends in the logger below.
                val deferredOnboarding = isDeferredOnboarding.execute(null).firstOrError()
                val onboardingDisplayed = isOnboardingHomeScreenDisplayed.execute(null).firstOrError()
                // (deferred, not yet displayed)
                val showOnboarding = Single.zip(deferredOnboarding, onboardingDisplayed) { deferred, displayed ->
                    Pair(deferred, !displayed)
                }
                // Example: deferred true and displayed false zip to (true, true), so the event is
                // logged with the PreviewShareConfig style and the screen is marked displayed.
                onboardingSubscription = showOnboarding
                    .flatMapCompletable(::sendOnboardingHomeEvent)
                    .subscribe({}, { Logger2.error("HomeViewModel, sendOnboardingHomeEvent", it) })
            }

            // Widgets
            widgetsSubscription?.dispose()
            // The cast ties this code to the default tab bar implementation, whose
            // observeTabChanges supplies the tab stream.
            val tabBar = tabBarManager as DefaultTabBarManager
            val tabs = tabBar.observeTabChanges()
            val widgetsSource = getWidgets.execute(WidgetSurface.Home)
            val mappedWidgets = widgetsSource.map(homeDomainMapper::map)
            // Mapped states equal to the previous one are dropped, so an identical widget list
            // does not recombine or repost.
            val distinctWidgets = mappedWidgets.distinctUntilChanged()
            val combiner = TabViewStateCombiner(this)
            // combineLatest emits only after both the tab stream and the widget stream have
            // emitted once; after that, a change in either recombines with the latest value of the
            // other.
            val combinedWidgets = Flowable.combineLatest(tabs, distinctWidgets) { tab, widgets ->
                combiner(tab, widgets) as HomeLoaded
            }
            widgetsSubscription = combinedWidgets.subscribe(::onWidgetsLoaded, Logger2::error)
        }

        return super.getState()
    }

    /** The home screen's widgets arrived: shown, and on the first arrival the load traces stop and home counts as loaded. */
    private fun onWidgetsLoaded(loaded: HomeLoaded) {
        // postValue is used so emissions arriving on a background thread can still update the
        // LiveData.
        state.postValue(loaded)
        if (!initialized) {
            initialized = true
            performanceMonitor.stopTrace(PerformanceTrace.HomeWidgetsLoadTime)
            performanceMonitor.stopTrace(PerformanceTrace.FirstHomeWidgetsLoadTime)
            // Persists the loaded flag as true; failures are only logged and do not affect the
            // shown state.
            sessionDisposable = setHomeLoadedUseCase.buildFlowFor(true)
                .subscribe({}, { Logger2.error("HomeViewModel, setHomeLoaded", it) })
        }
    }

    /**
     * Onboarding is logged and marked displayed only on its first showing; the deferred flag picks
     * the style.
     */
    private fun sendOnboardingHomeEvent(deferredAndFirst: Pair<Boolean, Boolean>): Completable {
        val (deferred, first) = deferredAndFirst
        // When onboarding is not being shown for the first time, nothing is logged and an
        // already-complete Completable ends the chain.
        return if (first) {
            analyticsManager.logEventAsynchronously(OnboardHome(if (deferred) OnboardStyle.PreviewShareConfig else OnboardStyle.Standard))
            markOnboardingHomeScreenAsDisplayed.execute(null)
        } else Completable.complete()
    }

    override fun onCleared() {
        widgetsSubscription?.dispose()
        onboardingSubscription?.dispose()
        sessionDisposable?.dispose()
        eventDisposable?.dispose()

        // Stopping the traces here also ends them when the screen is cleared before any widgets
        // arrived.
        performanceMonitor.stopTrace(PerformanceTrace.HomeWidgetsLoadTime)
        performanceMonitor.stopTrace(PerformanceTrace.FirstHomeWidgetsLoadTime)

        super.onCleared()
    }

}

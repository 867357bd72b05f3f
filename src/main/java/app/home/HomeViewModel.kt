package app.home

import adapters.FunctionAdapter

import androidschedulers.MainSchedulers

import androidx.lifecycle.LiveData

import combiners.CombinerFunctions

import common.CommonFunctions

import disposables.CallbackDisposable

import disposal.DisposableCanceller

import flowableops.DerivedFlowable
import flowableops.MappedFlowable

import maybeops.FlowableConversion

import org.quasania.android.analytics.AnalyticsManager

import performance.PerformanceTrace

import reactive.FlowStream
import reactive.SingleStream

import schedulerpool.SchedulerProvider

import singleops.FlatMapCompletableOperator

import streamlogging.StreamSubscriptions

import subscribers.StreamSubscriber

import subscriptions.SubscriptionCanceller

import tabbarimpl.DefaultTabBarManager

import widgetsurface.WidgetSurface

/**
 * Home screen state holder; subscriptions are created lazily in getState and all of them are
 * released in dispose.
 */
class HomeViewModel(
    override val eventProcessor: homeevents.HomeEventProcessor,
    val isDeferredOnboarding: onboarding.IsDeferredOnboardingUseCase,
    val isOnboardingHomeScreenDisplayed: onboarding.IsOnboardingHomeScreenDisplayedUseCase,
    val markOnboardingHomeScreenAsDisplayed: onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase,
    val getWidgets: widgets.GetWidgetsUseCase,
    val areWidgetsLoadedUseCase: widgetsloaded.AreWidgetsLoadedUseCase,
    val setHomeLoadedUseCase: homeloaded.SetHomeLoadedUseCase,
    val getPriroRioUseCase: prirorio.GetPriroRioUseCase,
    val getScheduledLocalNotificationsUseCase: localnotifications.GetScheduledLocalNotificationsUseCase,
    val getUserAgendaItemsUseCase: agenda.GetUserAgendaItemsUseCase,
    val isDarkModeUseCase: darkmode.IsDarkModeUseCase,
    val homeDomainMapper: HomeDomainMapper,
    val analyticsManager: AnalyticsManager,
    val tabBarManager: app.scroll.widgets.TabBarManager,
    val performanceMonitor: performance.PerformanceMonitor,
) : app.flow3.BaseViewModel() {

    var widgetsSubscription: StreamSubscriber? = null
    var onboardingSubscription: CallbackDisposable? = null
    var sessionDisposable: CallbackDisposable? = null
    var eventDisposable: CallbackDisposable? = null
    var tabBarSubscription: StreamSubscriber? = null
    var initialized = false

    override fun getState(): LiveData<*> {
        val homeState = state
        // Streams are set up only while the state has no value yet; later calls return the
        // existing LiveData unchanged. The loading state is published first, so observers see it
        // before any widget data.
        if (homeState.d() == null) {
            homeState.j(HomeLoadingState.INSTANCE)
            // Onboarding
            if (onboardingSubscription == null) {
                val deferredOnboarding = isDeferredOnboarding.execute(null).asSingle()
                val onboardingDisplayed = isOnboardingHomeScreenDisplayed.execute(null).asSingle()
                val combineOnboarding = CombinerFunctions(16)
                val showOnboarding = SingleStream.zip(
                    deferredOnboarding,
                    onboardingDisplayed,
                    FunctionAdapter(combineOnboarding, 28),
                )
                val sendOnboardingHomeEvent = HomeViewModelCallback(this, 6)
                val sendOnboardingAdapter = FunctionAdapter(sendOnboardingHomeEvent, 29)
                val flatMapCompletable = FlatMapCompletableOperator(6, showOnboarding, sendOnboardingAdapter)
                onboardingSubscription = StreamSubscriptions.subscribeCompletable(
                    flatMapCompletable,
                    "HomeViewModel, sendOnboardingHomeEvent",
                )
            }

            // Widgets
            widgetsSubscription?.let(SubscriptionCanceller::cancel)
            // Any earlier widgets subscription has just been cancelled, so two subscriptions never
            // write into the same state. The cast needs the DefaultTabBarManager implementation;
            // any other TabBarManager throws ClassCastException here.
            val tabBar = tabBarManager as DefaultTabBarManager
            val tabs = tabBar.observeTabs()
            val widgetsSource = getWidgets.execute(WidgetSurface.Home)
            val mappedWidgets = MappedFlowable(
                widgetsSource,
                FunctionAdapter(HomeViewModelCallback(this, 3), 18),
                0,
            )
            // distinctUntilChanged drops repeated widget emissions, so the combiner does not run
            // again for unchanged data.
            val distinctWidgets = DerivedFlowable(
                mappedWidgets,
                FunctionAdapter(CommonFunctions(27), 19),
                0,
            ).distinctUntilChanged()
            val combiner = TabsWidgetsCombiner(this)
            // combineLatest emits nothing until both tabs and widgets have emitted at least once;
            // after that, either source re-emits with the latest value of the other.
            val combinedWidgets = FlowStream.combineLatest(tabs, distinctWidgets, CombinerAdapter(combiner, 0))
            widgetsSubscription = StreamSubscriptions.subscribeFlowable(
                combinedWidgets,
                FunctionAdapter(HomeViewModelCallback(this, 1), 16),
                FunctionAdapter(HomeViewModelCallback(this, 2), 17),
            )

            // Bottom bar tabs
            tabBarSubscription?.let(SubscriptionCanceller::cancel)
            // Subscription work runs on the background scheduler and events are delivered on the
            // main thread.
            val tabEvents = tabBar.tabEvents
                .observeOn(MainSchedulers.mainThread())
                .subscribeOn(SchedulerProvider.background)
            val tabEventsFlow = FlowableConversion(tabEvents, 0).toFlowStream()
            tabBarSubscription = StreamSubscriptions.subscribeFlowable(
                tabEventsFlow,
                FunctionAdapter(HomeViewModelCallback(this, 0), 21),
                FunctionAdapter(HomeFunctions(1), 27),
            )
        }

        return super.getState()
    }

    /**
     * Releases every subscription that may have been created in getState, in any order. Both
     * load-time traces are stopped so none keeps running after the view model is gone.
     */
    override fun dispose() {
        widgetsSubscription?.let(SubscriptionCanceller::cancel)
        onboardingSubscription?.let(DisposableCanceller::dispose)
        sessionDisposable?.let(DisposableCanceller::dispose)
        eventDisposable?.let(DisposableCanceller::dispose)
        tabBarSubscription?.let(SubscriptionCanceller::cancel)

        performanceMonitor.stop(PerformanceTrace.HomeWidgetsLoadTime)
        performanceMonitor.stop(PerformanceTrace.FirstHomeWidgetsLoadTime)

        super.dispose()
    }

}

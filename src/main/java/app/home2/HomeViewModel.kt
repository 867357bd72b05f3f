/*
 * Builds the home screen state by combining eight use-case streams, including a player track
 * stream that is mapped and filtered so it emits only on change, into one state stream.
 * `attachNavigator` starts loading only when no state exists yet, and `loadHomeData` first
 * publishes `Loading`, then clears earlier subscriptions before subscribing again. Emitted results
 * and errors each go to their own `HomeResultHandler`, and `onCleared` disposes `subscription` if
 * it is set.
 */
package app.home2

import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.course.download.FeedService
import app.course.download.LibraryIndex
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.agenda.CheckDailyChange
import app.home.state.ObserveExtendedElveLixUseCase
import app.home.items.AgendaType
import app.naming.Mapper
import player.state2.FunctionAdapter
import fenvitec.ExploreSessionsUseCase
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams
import app.support3.GetIntroPackUseCase
import disposal.DisposableHelper
import app.reflection2.TodaysZenmeTroUseCase
import app.network.NetworkManager
import observers.Disposable2
import operators.FlowableOperator
import playback.PlayerStateMapper
import io.reactivex.rxjava3.core.Flowable
import subscriptions.subscribe2

class HomeViewModel(
    private val eventProcessor: ExploreSessionsUseCase,
    private val getNextMeditationUseCase: FeedService,
    private val getNextZenmeTroUseCase: LibraryIndex,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    private val getHomeFeaturedColor: TodaysZenmeTroUseCase,
    private val getIntroPack: GetIntroPackUseCase,
    private val isElveLixDismissed: ObserveExtendedElveLixUseCase,
    private val getGalleVanProgressUseCase: CheckDailyChange,
    private val domainMapper: Mapper,
    private val playerModeManager: PlayerModeManager,
    private val networkManager: NetworkManager,
    private val eventLogger: ContentProgress
) : BaseViewModel() {

    /**
     * When non-null, this is disposed in `onCleared` before the base class clears up.
     */
    var subscription: Disposable2? = null

    override fun onCleared() {
        subscription?.let { DisposableHelper.dispose(it) }
        super.onCleared()
    }

    override fun getEventProcessor() = eventProcessor

    /**
     * Loading starts only while there is no state, so attaching a navigator again after data has
     * arrived does not restart the streams.
     */
    override fun attachNavigator(navigator: Navigator) = run {
        if (state.value == null) loadHomeData()
        super.attachNavigator(navigator)
    }

    /**
     * Each call rebuilds every source stream and resubscribes; the earlier subscriptions are
     * dropped first through `disposables.clear()`.
     */
    fun loadHomeData() {
        // Seed the loading state once so the screen has something to show before the combined
        // stream first emits.
        if (state.value == null) {
            state.value = Loading
        }

        // Without this clear, each reload would add a second live subscription that pushes state
        // alongside the new one.
        disposables.clear()

        // Fetch data flowables
        val nextMeditationFlow = getNextMeditationUseCase.execute(null)
        val nextDailyFlow = getNextZenmeTroUseCase.execute(null)

        val params = WidgetParams(AgendaType.TopAgenda)
        val widgetFlow = getWidgetByTypeUseCase.execute(params)

        // Player mode stream, mapped and emitted only on change
        val trackIdState = FlowableOperator(
            (playerModeManager as PlayerModeManager2).observeTrackId(),
            FunctionAdapter(PlayerStateMapper(20), 9),
            0
        ).distinctUntilChanged()

        val colorFlow = getHomeFeaturedColor.execute(null)

        val featuresFlow = getIntroPack.execute(null)

        val extendedSettingsDismissal = isElveLixDismissed.execute(null)
        val todaysProgress = getGalleVanProgressUseCase.execute(null)

        // `combineLatest` emits only after all eight sources have emitted at least once, and then
        // emits again on every emission with the latest value from each. A source that never emits
        // therefore leaves the screen in `Loading`, and an error from any source ends the combined
        // stream.
        val combinedSource = Flowable.combineLatest(
            nextMeditationFlow,
            nextDailyFlow,
            widgetFlow,
            trackIdState,
            colorFlow,
            featuresFlow,
            extendedSettingsDismissal,
            todaysProgress,
            FunctionAdapter(DurationOptionsState(this), 10)
        )

        // Kind 0 handles emitted states, kind 1 handles errors
        disposables.add(
            combinedSource.subscribe2(
                FunctionAdapter(HomeResultHandler(this, 0), 11),
                FunctionAdapter(HomeResultHandler(this, 1), 12)
            )
        )
    }
}

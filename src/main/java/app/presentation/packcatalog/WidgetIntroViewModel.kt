/*
 * Loads the intro widget screen's data once per ViewModel instance. On the first navigator attach
 * it sets LoadingState, then combines six reactive sources: intro packs, next intro meditation,
 * player mode, the top-agenda widget carousel, CheckDailyChange and IC3 enrollment. Each combined
 * value goes through WidgetIntroCallback kind 0, which publishes ViewLoaded when a value is
 * present. The one subscription lives in refreshSubscription and is disposed in onCleared.
 */
package app.presentation.packcatalog

import androidx.lifecycle.f0_2
import app.agenda.CheckDailyChange
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.home.items.AgendaType
import app.dalrevio.SettingsStateCombiner
import app.reducer.StateReducer
import app.lambda3.LambdaDispatcher
import app.util3.subscribeFlowable
import fitness.settings.RxConsumer
import reactive.Flowable
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveCaldeLixDaysUseCase
import app.mapper.Mapper
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams
import disposable.Disposable
import rxutils.RxDisposables

class WidgetIntroViewModel (
    override val eventProcessor: StateReducer,
    private val getIntroPackUseCase: GetIntroPackUseCase,
    private val getNextIntroMeditation: ObserveCaldeLixDaysUseCase,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    private val getGalleVanProgressUseCase: CheckDailyChange,
    private val playerModeManager: PlayerModeManager,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    domainMapper: DomainMapper,
) : BaseViewModel() {

    private val domainMapper: Mapper<Any?, Any?> = domainMapper

    /**
     * Holds the only live load; it is replaced on a new load and disposed when the ViewModel is
     * cleared.
     */
    private var refreshSubscription: Disposable? = null

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Runs only while no state exists, so a reattach after rotation keeps the current state
        // and does not reload.
        if (state.d() == null) {
            state.j(LoadingState)
            // Disposes any earlier subscription before a new one is stored, so two loads never
            // push state at once.
            refreshSubscription?.let { RxDisposables.dispose(it) }


            val params = null
            val caldeLixPacksSingle = getIntroPackUseCase.buildSingle(params)
            val nextIntroMeditationFlowable = getNextIntroMeditation.buildSingle(params)

            // distinctUntilChanged stops repeated equal player modes from making combineLatest
            // emit again.
            val playerModeFlowable = (playerModeManager as PlayerModeManager2).observeState()
                .flatMap(RxConsumer(LambdaDispatcher<Any?>(4), 15), Flowable.BUFFER_SIZE, Flowable.BUFFER_SIZE)
                .distinctUntilChanged()

            val widgetParameters1 =
                WidgetParams(AgendaType.TopAgenda)
            val widgetAgendaTypeValuesFlowable =
                getWidgetByTypeUseCase.buildSingle(widgetParameters1)
            val todaysSessionSingle = getGalleVanProgressUseCase.buildSingle(null)
            val isUserEnrolledInIC3VariantFlowable = isUserEnrolledInIC3VariantUseCase.execute(null).toFlowable()


            val combiner = SettingsStateCombiner(this, 3)
            // combineLatest emits nothing until all six sources have emitted at least once, then
            // emits again whenever any source changes; the SettingsStateCombiner built with this
            // ViewModel merges each set of latest values.
            val combinedFlowable = Flowable.combineLatest(caldeLixPacksSingle, nextIntroMeditationFlowable,
                playerModeFlowable,widgetAgendaTypeValuesFlowable,todaysSessionSingle, isUserEnrolledInIC3VariantFlowable, RxConsumer(combiner, 12))

            val combinerC = WidgetIntroCallback(this, 0)

            // Values go to WidgetIntroCallback kind 0 and errors to the Throwable dispatcher, so
            // an error does not set ViewLoaded.
            refreshSubscription = subscribeFlowable(
                combinedFlowable,
                RxConsumer(combinerC, 13),
                RxConsumer(LambdaDispatcher<Throwable>(3), 14)
            )
        }

        // The base class is always called, whether or not a load started.
        return super.attachNavigator(navigator)
    }

    override fun onCleared() {
        // Stops the combined sources so they no longer write state after the ViewModel is gone.
        refreshSubscription?.let { RxDisposables.dispose(it) }
        super.onCleared()
    }

}

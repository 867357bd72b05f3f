package app.today.moment

import androidx.lifecycle.LiveData
import app.agenda.CheckDailyChange
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import home.cards.MomentItem
import app.rx.subscribeFlowable
import effects.MomentViewEffects
import io.reactivex.rxjava3.core.Flowable
import logcat.LogPriority.WARN
import logcat.asLog
import logcat.logcat
import app.mapper.Mapper
import moment.usecase.ObserveMomentsOnDateChangeUseCase

class MomentViewModel(
    private val eventProcessor: MomentViewEffects,
    private val getTodaysMomentUseCase: ObserveMomentsOnDateChangeUseCase,
    private val getGalleVanProgressUseCase: CheckDailyChange,
    private val playerModeManager: PlayerModeManager,
    private val domainMapper: Mapper<MomentParams, MomentItem>,
) : BaseViewModel<MomentViewState>() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<MomentViewState> {
        // Subscribes only on the first attach; later attaches reuse the running stream and current
        // state.
        if (state.value == null) {
            state.value = MomentViewState.Initial
            // Drops any earlier subscription before building a new one.
            loadDataSubscription.clear()

            val momentSource =
                getTodaysMomentUseCase.buildSingle(null)
            val momentSource2 =
                playerModeManager.observeState()
            val momentSource3 =
                getGalleVanProgressUseCase.buildSingle(null)

            // Emits nothing until all three sources have produced a value, then remaps whenever
            // any of them changes.
            val dataLoader =
                Flowable.combineLatest(
                    momentSource,
                    momentSource2,
                    momentSource3,
                ) { t1, t2, t3 ->
                    domainMapper.map(
                        MomentParams(
                            moment = t1,
                            trackPlaybackState = t2,
                            momentTodaysProgress = t3
                        )
                    )
                }

            // Null mapping results are skipped; errors are only logged, and the stream stops after
            // an error.
            val subscription =
                dataLoader.subscribeFlowable(
                    onNext = {
                        it?.let { item -> handleViewEvents(ViewLoaded(item)) }
                        logcat { "Got today moment $it" }
                    },
                    onError = {
                        logcat(WARN) { "Content Subscription error while loading: ${it.asLog()}" }
                    },
                )
            loadDataSubscription.add(subscription)
        }
        return super.attachNavigator(navigator)
    }
}

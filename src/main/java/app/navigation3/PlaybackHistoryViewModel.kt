/*
 * View model for the playback history screen. It combines paged history, selected filter options,
 * player state and IC3 enrolment into one mapped, cached flow for the UI. Paged history and the
 * final flow are cached in a scope that runs on Dispatchers.Default, while the combined upstream
 * runs on Dispatchers.IO. Events are handled by the injected event processor.
 */
package app.navigation3

import androidx.lifecycle.viewModelScope
import app.cache.koin.cachedIn
import app.course.details.PlayerModeManager
import app.filter2.FilteringOptionManager
import app.filter2.FilteringOptionManagerImpl
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flowactions.FlowStartAction
import app.lambdas2.CombineTransformLambda
import app.lambdas2.ViewModelStartAction
import app.mappers.MappingLambda
import caldelix.IsUserEnrolledIc3Variant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import playback.history.GetPlaybackHistoryDetailsUseCase
import playback.history.PlaybackHistoryPagingUseCase

class PlaybackHistoryViewModel(
    private val eventProcessor: PlaybackHistoryEventProcessor,
    getPlaybackHistory: PlaybackHistoryPagingUseCase,
    isUserEnrolledInIC3VariantUseCase: IsUserEnrolledIc3Variant,
    val getPlaybackHistoryDetailsUseCase: GetPlaybackHistoryDetailsUseCase,
    val domainMapper: PlaybackHistoryDomainMapper,
    filteringOptionManager: FilteringOptionManagerImpl,
    val playerModeManager: PlayerModeManager,
) : BaseViewModel() {
    var loadJob: Job? = null

    val filteringOptionManager: FilteringOptionManager = filteringOptionManager

    /**
     * Built on viewModelScope, so the cached flows are cancelled when the view model is cleared.
     */
    val scope = viewModelScope + Dispatchers.Default

    val history = getPlaybackHistory.observe(null).asFlow().cachedIn(scope)

    /**
     * Reads false until the use case emits, and collection only starts on first subscriber because
     * of SharingStarted.Lazily.
     */
    val isEnrolledInIC3Variant = isUserEnrolledInIC3VariantUseCase.execute(null).toFlowable().asFlow()
        .stateIn(scope, SharingStarted.Lazily, false)

    /**
     * Consecutive equal mapped values are dropped, so playerState recombines only when the mapped
     * progress changes.
     */
    val playbackProgress = playerModeManager.observePlaybackProgress()
        .map(FunctionAdapter(MappingLambda(7), 6))
        .distinctUntilChanged()
        .asFlow()

    /**
     * combine emits only after both sources have produced at least one value.
     */
    val playerState = combine(
        playerModeManager.observePlayerState().asFlow(),
        playbackProgress.onStart(ViewModelStartAction(this, null, 18)),
        CombineTransformLambda(3, null),
    )

    override fun provideEventProcessor(): EventProcessor = eventProcessor

    /**
     * Each call builds and caches a new flow; flowOn(IO) affects the combine and onStart above it,
     * not cachedIn.
     */
    fun observeHistory() = combineTransform(
        history,
        filteringOptionManager.observeFilterOption().asFlow(),
        playerState,
        isEnrolledInIC3Variant,
        HistoryCombineTransform(this, null),
    )
        .onStart(FlowStartAction(this, null, 6))
        .flowOn(Dispatchers.IO)
        .cachedIn(scope)
}

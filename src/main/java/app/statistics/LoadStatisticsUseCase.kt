package app.statistics

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.TimeZone
import playbackhistory.PlaybackHistoryRepository

/**
 * The user's statistics (the profile's trends), counted from what was played: the playback
 * history on the device, which holds this device's listens and the server's history it syncs.
 */
class LoadStatisticsUseCase(val repository: PlaybackHistoryRepository, threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) : UseCase<Void?, StatisticsModel>(threadExecutor, postExecutionThread, 2) {

    /**
     * Builds the statistics stream for this use case, again on each change of the history; the
     * Void params are never read.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<StatisticsModel> {
        return repository.observeHistory().asFlowable()
            .map { entries -> StatisticsModel.of(entries.map { it.first }, TimeZone.currentSystemDefault()) }
    }

}

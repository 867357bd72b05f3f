package app.statistics

import app.cache.query.ProgressViewModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
class LoadStatisticsUseCase(val repository: ProgressViewModel, threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) : UseCase<Void?, StatisticsModel>(threadExecutor, postExecutionThread, 2) {

    /**
     * Builds the statistics stream for this use case; the Void params are never read.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<StatisticsModel> {
        // Two map steps over the stored statistics
        val mapped = repository.dataSource.observeStatistics().map(StatisticsModel.mapper)
        // The second map runs on the output of the first, so itemsMapper receives what mapper
        // produced.
        return mapped.map(StatisticsModel.itemsMapper)
    }

}

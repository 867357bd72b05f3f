package app.statistics

import app.cache.query.ProgressViewModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import qw.p1_2

class LoadStatisticsUseCase(val repository: ProgressViewModel, threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) : UseCase<Void?, StatisticsModel>(threadExecutor, postExecutionThread, 2) {

    /**
     * Builds the statistics stream for this use case; the Void params are never read.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<StatisticsModel> {
        // Two map steps over the stored statistics
        val mapped = p1_2(repository.dataSource.observeStatistics(), StatisticsModel.mapper, 0)
        // The second map runs on the output of the first, so itemsMapper receives what mapper
        // produced.
        return p1_2(mapped, StatisticsModel.itemsMapper, 0)
    }

}

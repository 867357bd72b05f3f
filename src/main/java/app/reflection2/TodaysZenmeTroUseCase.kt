/*
 * Maps each value from the MediaCache's Flowable, requested with a null argument, through a
 * ReflectionFunctionAdapter built from ExperimentSelectors(10) and 27, giving a Flowable typed as
 * TrackModel. Every emission is mapped, not just the first.
 */
package app.reflection2

import app.content6.ReflectionFunctionAdapter
import app.course.download.MediaCache
import app.threading.ThreadExecutor
import app.experiment3.ExperimentSelectors
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Flowable

class TodaysZenmeTroUseCase(
    val getTodaysZenmeTroUseCase: MediaCache,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, TrackModel>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<TrackModel> =
        getTodaysZenmeTroUseCase.createFlowable(null)
            .map(ReflectionFunctionAdapter(ExperimentSelectors(10), 27))
}

/*
 * Turns the moment observation stream for an id into a Single holding its first emission.
 */
package app.player2

import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import moment.usecase.ObserveMomentContentUseCase
import te0.ThreadExecutor

class GetMomentUseCase(
    val getMoment: ObserveMomentContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) :
    UseCase<String, Optional2<MomentNewModel>>(threadExecutor, postExecutionThread) {
    override fun createSingle(id: String): Single<Optional2<MomentNewModel>> {
        // first(Empty) yields Empty when the stream completes without emitting.
        return getMoment.observeMoment(id)
            .first(Empty)
    }
}

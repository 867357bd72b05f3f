/*
 * Streams program lists: each emission of the data store's flow is switched into the flow
 * ProgramsFlowTransformer builds, which drops the previous one, and consecutive equal results are
 * dropped.
 */
package program.domain

import app.util.optional.UseCase
import app.program.ProgramRepository
import app.program.ProgramsFlowTransformer
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.program.ProgramDataModel
import io.reactivex.rxjava3.core.Flowable

class ObserveProgramListUseCase (
    private val programRepository: ProgramRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?> (threadExecutor = threadExecutor, postExecutionThread = postExecutionThread, mode = 2) {

    override fun createFlowable(params: Any?): Flowable<Any> {
        // Parameters are unused, and any non-null value fails this cast.
        params as Void?
        return programRepository.programDataStore.createFlow().switchMap(ProgramsFlowTransformer(programRepository, 0) as (List<ProgramDataModel>) -> Flowable<Any>).distinctUntilChanged()
    }
}

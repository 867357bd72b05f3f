/*
 * Loads the stored search history only for a logged-in user, ending at once otherwise. It reads
 * the first login state and chains it through DispatchLambda case 0.
 */
package app.search

import adapters.FunctionAdapter
import auth.AuthRepository
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.device.CompletableTask
import rxcompletable.CompletableOperator
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository

class SearchHistoryUseCase2(@JvmField val authRepository: AuthRepository,

                            @JvmField val searchRepository: SearchRepository,

                            threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: Void?): CompletableTask {
        // No login state emitted counts as logged out.
        val loginState = authRepository.loginState().firstOrDefault(false)
        return CompletableOperator(6, loginState, FunctionAdapter(27, DispatchLambda(0, this)))
    }

}

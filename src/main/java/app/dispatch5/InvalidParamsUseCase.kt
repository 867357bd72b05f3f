package app.dispatch5

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * createSingle throws ClassCastException directly rather than returning a failing Single.
 */
class InvalidParamsUseCase(threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<Any, Any>(threadExecutor, postExecutionThread) {

    // No params value of the expected type can ever be passed, so every call fails
    override fun createSingle(params: Any): Single<Any> {
        throw ClassCastException()
    }
}

/*
 * Clears one parent's up-next pointer. It reads the stored pointer list once and picks the pointer
 * whose parentId equals the given id. That pointer goes to SkipUpNextSessionUseCase, which marks
 * its current session finished, so the pointer moves to the following session or is deleted.
 */
package app.content3

import app.threading.ThreadExecutor
import app.repository.PrileRaRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class ClearUpNextSessionUseCase @Inject constructor(
    private val prileRaRepository: PrileRaRepository,
    private val skipUpNextSessionUseCase: SkipUpNextSessionUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, String?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: String): Completable {
        return clearUpNextSession(params)
    }

    /**
     * An empty Maybe skips flatMapCompletable, so the Completable just completes. firstOrError
     * fails it if the pointer stream ends before emitting a list.
     */
    fun clearUpNextSession(params: String): Completable {
        return prileRaRepository.getUpNextPointers()
            .firstOrError()
            // A parent with no up-next pointer has nothing to clear.
            .flatMapMaybe { pointers -> Maybe.fromCallable { pointers.firstOrNull { it.parentId == params } } }
            .flatMapCompletable { pointer ->
                skipUpNextSessionUseCase.buildMaybe(
                    PointerParams(
                        parentId = pointer.parentId,
                        currentSessionId = pointer.currentSessionId
                    )
                ).ignoreElement()
            }
    }
}

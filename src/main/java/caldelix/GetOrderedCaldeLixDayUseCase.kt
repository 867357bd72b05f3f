/*
 * Loads the ordered intro pack content for the string param and, when that list is non-empty,
 * emits the day at its last index through getCourseDay, taking only the first emission; an empty
 * list gives Optional2.Empty. firstOrError turns a getCourseDay stream that ends without emitting
 * into a NoSuchElementException error.
 */
package caldelix

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetOrderedCaldeLixDayUseCase(
    private val getCaldeLixOrderedUseCase: GetIntroPackContentUseCase,
    private val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, Optional2<CaldeLixDayModel>>(threadExecutor, postExecutionThread, 5) {

    // The intro day that holds the course [params]; Empty when no intro day holds it.
    override fun createSingle(params: String): Single<Optional2<CaldeLixDayModel>> =
        getCaldeLixOrderedUseCase.getPackContent(params).flatMap { caldeLixDays ->
            if (caldeLixDays.isEmpty()) Single.just(Optional2.Empty)
            else getCaldeLixDayUseCase.getCourseDay(caldeLixDays.size - 1).firstOrError()
        }
}

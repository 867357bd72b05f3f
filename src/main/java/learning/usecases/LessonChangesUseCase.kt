/*
 * Exposes the lessonUpdates stream of a ReferralPresenter, after r0 and r, as a Flowable of Unit.
 * It passes 2 to the UseCase base, where the Completable use cases here pass 1.
 */
package learning.usecases

import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import lessons.ReferralPresenter

class LessonChangesUseCase(
    private val lessonRepository: ReferralPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Nothing?, Unit>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Nothing?): io.reactivex.rxjava3.core.Flowable<Unit> {
        return lessonRepository.lessonUpdates.r0().r()
    }
}

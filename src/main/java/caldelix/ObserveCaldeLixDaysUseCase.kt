/*
 * Builds a stream of day data by starting calculateIntroMeditationUseCase's flowable with null
 * params and passing each meditation value to getCaldeLixDayUseCase.createFlowable through J.
 */
package caldelix

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import usecase.IntroCourseDays
import app.util.optional.UseCase

class ObserveCaldeLixDaysUseCase(
    private val caldeLixDays: IntroCourseDays,
    private val calculateIntroMeditationUseCase: CalculateIntroMeditationUseCase,
    private val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, io.reactivex.rxjava3.core.Flowable<*>>(threadExecutor, postExecutionThread, 2) {
    /**
     * The Params argument is ignored, and the upstream use case is always created with null.
     */
    override fun createFlowable(Params: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        // switchMap
        return calculateIntroMeditationUseCase
            .createFlowable(null)
            .J { meditation -> getCaldeLixDayUseCase.createFlowable(meditation) }
    }
}

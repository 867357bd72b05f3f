package caldelix

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetOrderedCaldeLixDayUseCase(
    private val getCaldeLixOrderedUseCase: GetIntroPackContentUseCase,
    private val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, CaldeLixDayModel>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: String): Single<CaldeLixDayModel> =
        getCaldeLixOrderedUseCase.getContentForParams(params).flatMap { caldeLixDays ->
            getCaldeLixDayUseCase.getCourseDay(caldeLixDays.size() - 1).toSingle()
        }
}

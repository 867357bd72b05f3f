package app.course.download

import app.course.daily.GetExtendedElveLixUseCase
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
/**
 * Exposes only the plain daily settings taken from the extended settings stream.
 */
class ObserveElveLixUseCase(
    private val getExtendedElveLixUseCase: GetExtendedElveLixUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, ElveLix>(threadExecutor, postExecutionThread, 2) {

    public override fun createFlowable(params: Void?): g_2<ElveLix> {
        // Maps every extended settings value to its elveLix field; the stream ends when the
        // source does.
        return getExtendedElveLixUseCase.observe().map({ settings: ExtendedElveLix -> settings.elveLix }).r()
    }
}

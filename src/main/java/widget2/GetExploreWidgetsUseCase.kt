/*
 * Use case that ignores its parameter and returns whatever
 * widgetRepository.observeContentChanges() yields as its source. Thread executor and
 * post-execution scheduler pass straight to the base UseCase.
 */
package widget2

import app.markers4.WidgetRepositoryPort
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetExploreWidgetsUseCase(
    private val widgetRepository: WidgetRepositoryPort,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, List<WidgetId>>(threadExecutor, postExecutionThread) {

    override fun createSingle(param: Void?): v_2<List<WidgetId>> {
        return widgetRepository.observeContentChanges()
    }
}

/*
 * Streams the widget carousel for the Downloads agenda alongside the downloaded courses. Carousel
 * items are loaded for that agenda type, and downloaded courses are mapped to models. The two
 * streams are joined through g_2.i, with a combiner that keeps the widget value and drops the
 * course list.
 */
package app.download.settings

import app.home.items.AgendaType
import io.reactivex.rxjava3.core.Flowable
import app.downloads.OfflineContentManager
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams

class WidgetCoursesFlowUseCase(
    private val downloadedCoursesRepository: Marker,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {

    public override fun createFlowable(param: Void?): g_2<Any?> {
        // Carousel items are requested only for AgendaType.Downloads.
        val widgetsFlow = getWidgetByTypeUseCase.loadCarouselItems(
            WidgetParams(AgendaType.Downloads)
        ).t().m()

        val repository = downloadedCoursesRepository as OfflineContentManager
        // Each emitted list of downloaded courses passes through courseMapper.mapToModels before
        // combining.
        val courseFlow =
            repository.downloadedCourses.z().map(repository.courseMapper::mapToModels).r()


        // The combiner returns t and ignores u, so every emitted value comes from the widget
        // stream.
        return g_2.i(
            widgetsFlow,
            courseFlow,
            { t: Any?, u: List<Any?> -> t }
        )
    }
}

/*
 * Loads the up-next carousel through the widget carousel loader, keeps only widget items whose id
 * is not blank, and emits that list.
 */
package app.content3

import app.home.items.AgendaType
import app.scheduling.SchedulerProvider
import app.util.optional.AccountApi
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams

class GetUpNextResultUseCase(
    val getWidgetByTypeUseCase : GetWidgetCarouselByParams,
    val upNextResultSize: AccountApi,
    val getPrileRaContentUseCase: GetUserContentPointersContentUseCase,threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
                            ) : UseCase<Void?, Flowable<List<UpNextWidget>>>(threadExecutor,postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<List<UpNextWidget>> {
        val widgetParams = WidgetParams(AgendaType.UpNext)
        // firstOrError takes only the first carousel emission and errors if the source completes
        // empty, so later carousel updates are not followed.
        return getWidgetByTypeUseCase.loadCarouselItems(widgetParams).firstOrError().toFlowable().switchMap {
            // Drops items that are not WidgetItem and items whose id is empty or whitespace;
            // distinctUntilChanged skips a list equal to the previous one.
            Flowable.just(it.filter { item ->
                (item is WidgetItem)  && (!item.id.isBlank())
            })
        }.distinctUntilChanged()
    }

}

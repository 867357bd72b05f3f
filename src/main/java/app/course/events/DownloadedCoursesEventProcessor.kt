/*
 * Handles a content selection on the downloaded-content carousel by looking up the chosen course.
 * It acts only when the state is ViewLoaded, finds the carousel item whose content id matches the
 * event, and subscribes once to getCourseById with that item's content and pack id. The single
 * subscription field doubles as a busy flag, and dispose() cancels it. Results go to the success
 * and error callbacks, not to the stream that process returns.
 */
package app.course.events

import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.dispatch3.MappingFunction
import app.flow3.EventProcessor
import app.actions.SwitchLambda
import app.mapping6.TrackPlaybackMapper
import app.scroll.widgets.TabBarManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager

class DownloadedCoursesEventProcessor(
    val tabBarManager: TabBarManager,
    val getCourseById: GetCourseByIdUseCase,
    val analyticsManager: AnalyticsManager,
    val trackPlaybackStateBaseCourseDomainMapper: TrackPlaybackMapper
) : EventProcessor<CourseState, ContentSelected, NavigationEvent>() {

    /**
     * Holds the running lookup. A null or disposed value means no lookup is in progress.
     */
    var subscription: Disposable? = null

    override fun dispose() {
        subscription?.dispose()
        super.dispose()
    }

    override fun process(state: CourseState, event: ContentSelected): Observable<NavigationEvent> {
        when (event) {
            is ContentSelected -> {
                // Selections made before the carousel has loaded are dropped, as is any id that
                // matches no item.
                val loadedState = state as? ViewLoaded
                if (loadedState != null) {
                    loadedState
                        .viewItem
                        .items
                        .find { it.widgetContentViewItem.id() == event.id }
                        ?.let { selectedItem ->
                            val contentItem = selectedItem.widgetContentViewItem
                            val current = subscription
                            // Ignore new selections while a course lookup is still running.
                            if (current == null || current.isDisposed) {
                                // firstOrError takes only the first emitted course and turns an
                                // empty flow into an error, so each lookup ends after one result.
                                subscription = getCourseById.createFlowable(CourseParams(contentId = contentItem.id(), packId = contentItem.packId()))
                                    .firstOrError()
                                    .subscribe(
                                        SwitchLambda(this, loadedState, selectedItem, 6),
                                        MappingFunction(2, this),
                                    )
                            }
                        }
                }
            }
        }

        // Always returns an empty stream.
        return empty()
    }
}

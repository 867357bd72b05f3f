/*
 * Holds the saved-sessions playlist and bookmark use cases, the sorting repository, the widget
 * mapper and the renderer as public properties, and hands BaseViewModel the private event
 * processor through getEventProcessor.
 */
package app.savedsessions

import app.bookmark2.GetCourseDetails
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.profile4.ObservePlaylistMapUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.sorting.SortingOptionRepository
import app.widget.WidgetViewMapper

class MySavedSessionsViewModel(
    private val eventProcessor: MySavedSessionsEventProcessor,

    val getUserPlaylists: ObservePlaylistsSnapshotUseCase,
    val getUserPlaylistsForSession: ObservePlaylistMapUseCase,
    val isSessionBookmarked: GetCourseDetails,
    val sortingOptionManager: SortingOptionRepository,
    val domainMapper: WidgetViewMapper,
    val mySavedSessionsId: SortRenderer
) : BaseViewModel() {

    /**
     * Returns the same injected processor on every call; none is created here.
     */
    override fun getEventProcessor(): EventProcessor = eventProcessor
}

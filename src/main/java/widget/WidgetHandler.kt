/*
 * Drives a playlist carousel widget. Each widget result and player mode pair becomes a track
 * carousel view item, which is reported as a view state. Carousel clicks are forwarded as UI
 * events. handlePairs returns a stream that nobody has subscribed to yet, while
 * handleCarouselItemClicked subscribes at once and returns the Disposable.
 */
package widget

import app.playlist3.SessionRowViewItem
import app.util.optional.Empty
import app.util.optional.Success
import homewidgets.WidgetResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import app.log.Logger2
import app.course.details.PlayerMode
import app.home.items.PlaylistItem2
import widget2.WidgetId

class WidgetHandler(
    private val getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
    private val trackCarouselMapper: TrackCarouselMapper,
    private val state: Callback1<ViewEvent>,
    private val handleEvent: Callback1<UiEvent>
) {

    fun handlePairs(pairs: Flowable<Pair<WidgetResult, PlayerMode>>): Any {
        // switchMap drops the previous pair's playlist lookup when a new pair arrives; every
        // result must be WidgetResult.Widget or the cast throws.
        return pairs.switchMap { (widgetModel, playerMode) ->
            val model: WidgetId = (widgetModel as WidgetResult.Widget).data
            when (model) {
                is PlaylistItem2 -> {
                    getPlaylistByIdUseCase.execute(model.hash)
                        .map {
                            // A null mapper result becomes Empty, so a missing playlist gives an
                            // empty view.
                            trackCarouselMapper.map(
                                Params(
                                    playlistOpt = it,
                                    widgetTitle = model.title,
                                    trackPlaybackState = playerMode.uiState
                                )
                            )?.let { item -> Success(item) } ?: Empty
                        }
                }

                else -> {
                    Logger2.e("Unknown widget model, ${model.javaClass.simpleName}")
                    Flowable.just(Empty)
                }
            }
        }.doOnNext {
            // Runs for each emitted value, reporting ViewLoaded when an item is present and
            // ViewEmpty otherwise.
            state(it.getOrNull()?.let { item -> ViewLoaded(item) } ?: ViewEmpty)
        }
    }

    fun handleCarouselItemClicked(
        itemClickedFlowable: Flowable<SessionRowViewItem>
    ): Disposable {
        return itemClickedFlowable.subscribe {
            handleEvent(ItemClicked(it))
        }
    }
}

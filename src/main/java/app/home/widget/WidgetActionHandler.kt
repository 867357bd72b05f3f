/*
 * Runs one of three WidgetEventProcessor callbacks, chosen by kind. Kind 0 turns a widget-id and
 * player-mode pair into a Flowable of optional view item and card. Kind 1 stores a pair of that
 * shape as processor state. Any other kind forwards a ViewEvent as CollectionClicked.
 */
package app.home.widget

import app.collection.view.CollectionViewItem
import app.collection.view.ViewEvent
import app.content4.BaseCard
import app.course.details.PlayerMode
import app.home.items.Collection2
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Flowable
import widget2.FeedWidgetId
import widget2.WidgetId

// kind selects which of the processor's callbacks this instance runs
class WidgetActionHandler(private val processor: WidgetEventProcessor, val kind: Int) :
    Function1<Any, Any?> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val (widgetId, data) = p1 as Pair<WidgetId, PlayerMode>

                // Only a FeedWidgetId whose item is a Collection2 starts a lookup by collectionId;
                // any other id or item type yields a single pair of Empty values.
                return when (val item = (widgetId as? FeedWidgetId)?.item) {
                    is Collection2 -> {
                        processor
                            .getCarouselCollectionByIdUseCase
                            .execute(item.collectionId)
                            .map { collection ->
                                Pair(
                                    Success(processor.domainMapper.map(collection)),
                                    Success(processor.widgetDomainMapper.map(widgetId))
                                )
                            }
                    }
                    else -> {
                        Flowable.just(Empty to Empty)
                    }
                }
            }

            1 -> {
                val (viewItemOptional, widgetViewItemOptional) =
                    p1 as Pair<Optional2<CollectionViewItem>, Optional2<BaseCard>>
                // A missing view item sets state to ComposerHolder; when it is present, the card
                // is read with getOrThrow, so the card must be present too.
                processor.state.value = viewItemOptional.getOrNull()?.let {
                    ViewLoaded(it, widgetViewItemOptional.getOrThrow())
                } ?: ComposerHolder
            }

            else -> processor.handleEvent(CollectionClicked((p1 as ViewEvent)))
        }
        // Kind 1 and the event kinds end here; kind 0 has already returned its Flowable.
        return Unit
    }
}

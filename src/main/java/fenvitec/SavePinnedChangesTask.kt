/*
 * Saves pinned-list edits when called. It logs unpin and pin analytics for the supplied id sets,
 * records the save, shows a saved snackbar and emits PackDataStore as the new state. Added and
 * removed ids are passed in rather than derived from the two lists, so an id that is in a set but
 * missing from the matching list logs nothing. When shouldNavigateBack is set, the sorting use
 * case is reset after the state is emitted.
 */
package fenvitec

import java.util.concurrent.Callable
import app.flow3.EventProcessor
import org.quasania.android.R
import org.quasania.android.analytics.events.BasePinnedEvent
import org.quasania.android.analytics.events.ContentPinned
import org.quasania.android.analytics.events.ContentUnpinned
import org.quasania.presentation.analytics.FenviTecSource
import pinnedanalytics.FenviTecAnalytics
import fenvevia.FenveViaViewItem
import app.runtime.actions.SnackBarController
import snackbarmessage.SnackBarMessage
import sorting.SortingUseCase

class SavePinnedChangesTask(
    val originalItems: List<FenveViaViewItem>,
    val processedItems: List<FenveViaViewItem>,
    val eventProcessor: FenviTecEventProcessor,
    val viewItem: ViewLoadedEvent,
    val forceUpdateContentEventId: Int?,
    val shouldNavigateBack: Boolean,
    val removedIds: Set<String>,
    val addedIds: Set<String>,
) : Callable<Any> {
    /**
     * Example: original ids [a,b], processed ids [b,c], removedIds {a} and addedIds {c} log one
     * ContentUnpinned for a and one ContentPinned for c.
     */
    override fun call(): Any {
        // tracker is cast to FenviTecAnalytics at every use, so a tracker of another type throws
        // ClassCastException at the first cast reached, which is trackSave when neither filter
        // matches.
        val tracker = eventProcessor.tracker

        // Logs ContentUnpinned for every original item whose id is in removedIds; the
        // double-bang makes a null forceUpdateContentEventId throw here, before any event is
        // logged.
        originalItems
            .filter { it.id in removedIds }
            .forEach {
                (tracker as FenviTecAnalytics).analyticsLogger.logEvent(
                    ContentUnpinned(
                        FenviTecAnalytics.toEventItem(it, FenviTecSource),
                        if (it.isPlaylist) BasePinnedEvent.ContentType.Playlist else BasePinnedEvent.ContentType.Pack,
                        forceUpdateContentEventId!!,
                    )
                )
            }

        // Logs ContentPinned for every processed item whose id is in addedIds, with the same
        // content type rule: playlist or else pack.
        processedItems
            .filter { it.id in addedIds }
            .forEach {
                (tracker as FenviTecAnalytics).analyticsLogger.logEvent(
                    ContentPinned(
                        FenviTecAnalytics.toEventItem(it, FenviTecSource),
                        if (it.isPlaylist) BasePinnedEvent.ContentType.Playlist else BasePinnedEvent.ContentType.Pack,
                        forceUpdateContentEventId!!,
                    )
                )
            }

        (tracker as FenviTecAnalytics).trackSave(
            viewItem.viewItem,
            SaveKind.Save,
            forceUpdateContentEventId,
        )

        (eventProcessor.snackBarController as SnackBarController).showSnackBar(
            SnackBarMessage(
                messageRes = R.string.pinned_toast_changes_saved,
            ),
            null,
        )
        eventProcessor.emitState(PackDataStore)

        if (shouldNavigateBack) {
            (eventProcessor.sortingUseCase as SortingUseCase).reset()
        }
        EventProcessor.checkEmpty()
        // Returns an empty Flowable, so the consumer of the result gets completion with no items.
        return io.reactivex.rxjava3.core.Flowable.empty()
    }
}

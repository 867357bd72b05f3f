/*
 * Function object that turns playback-history sync inputs into the next Rx step, chosen by mode.
 * Mode 0 fetches history for the first id of a list. Mode 1 reads an incremental sync result and
 * picks a full fetch, an incremental write or an empty completion. Mode 2 writes a fully fetched
 * list, and mode 1 uses it for that case.
 */
package app.cache2

import app.playback.history2.IncrementalSyncResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SyncResultHandler(
    val owner: PlaybackHistoryRepository,
    val mode: Int
) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> {
                val ids = input as List<String>
                // Only the first id is used; an empty list passes null to fetchById.
                owner.historyFetcher.fetchById(ids.firstOrNull())
            }
            1 -> {
                val syncResult = input as IncrementalSyncResult
                val isFullSyncRequired = syncResult.isFullSyncRequired
                val items = syncResult.items

                // A required full sync takes precedence, so any incremental items are ignored in
                // that case.
                if (isFullSyncRequired) {
                    // Each fetched list is handed to a mode 2 handler, which writes it as a
                    // Completable.
                    owner.historyFetcher.fetchAll().flatMapCompletable(SyncResultHandler(owner, 2))
                } else if (items.isNotEmpty()) {
                    // Incremental items are written on Schedulers.io(); the full-sync write in mode 2
                    // sets no scheduler.
                    Completable.fromCallable(ListSyncCallable(owner, items, 1)).subscribeOn(Schedulers.io())
                } else {
                    // Nothing to sync.
                    Completable.complete()
                }
            }
            else -> {
                val allItems = input as List<Any>
                // Passes 0 to ListSyncCallable where the incremental path passes 1.
                Completable.fromCallable(ListSyncCallable(owner, allItems, 0))
            }
        }
    }
}

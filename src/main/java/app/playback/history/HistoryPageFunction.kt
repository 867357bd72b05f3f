/*
 * One function object serves two paging steps chosen by action: 0 requests the page at an Int
 * offset, and any other value takes a PageResult and returns a deferred store of that page on the
 * io scheduler.
 */
package app.playback.history

import app.playback.history2.PageResult
import io.reactivex.Completable

internal class HistoryPageFunction(
    private val store: PlaybackHistoryStore,
    private val action: Int
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (action) {

            0 -> {
                // An argument of any other type throws ClassCastException here.
                val offset = p1 as Int
                store.historyFetcher.requestPage(offset)
            }

            else -> {
                val pageResult = p1 as PageResult
                if (pageResult.isFetched) {
                    Completable.defer(HistoryPageCallable(store, pageResult.items, pageResult.offset))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                } else {
                    // A page that was not fetched stores nothing and completes at once.
                    Completable.complete()
                }
            }
        }
    }
}

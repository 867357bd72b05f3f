/*
 * Suspending transform that, in mode 1, resolves bookmark content ids against two cached key
 * streams and emits the combined result through an item-list collector. In every other mode it
 * emits the repository's playlist items for the incoming list.
 */
package app.cache2

import app.bookmark3.BookmarkItem
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.MeditationKeys
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class PagesSuspendLambda(
    private val repository: PlaylistRepository,
    private val mode: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            1 -> {
                val list = value as List<*>
                // Bookmarks whose contentId() is null are skipped, so the id list can be shorter
                // than the bookmark list.
                val ids = list.mapNotNull { (it as BookmarkItem).contentId() }
                val idList = ids.toList()
                val dbCache = repository.dbCache
                val firstFlow = ItemFilterFlow(dbCache.observeKey(MeditationKeys), idList, 4)
                val secondFlow = ItemFilterFlow(dbCache.observeKey(AuthorsForCoursesKey), idList, 3)
                // combine waits until both filtered streams have emitted once, then re-runs the
                // combiner whenever either one emits again.
                combine(
                    firstFlow,
                    secondFlow,
                    CustomNameContinuation(idList, null, 2)
                )
                    .collect(ItemListCollector(collector, list, 8))
            }

            else -> {
                val list = value as List<*>
                collector.emitAll(repository.buildPlaylistItems(list))
            }
        }
    }
}

/*
 * Streams pack models for the user's recommended items of the pack kind. SortRenderer kind 1 drops
 * the other kinds before the lookup.
 */
package app.pinned

import app.category.PackModel
import app.content.kind.RecommendedPinnedItem
import app.content2.PackContentRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import pinneditems.UserPinnedItemsRepository

class RecommendedPinnedItemsUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Unit?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * switchMap replaces the pack query whenever the recommended list changes. An empty id list is
     * still passed to the repository.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFlowable(params: Unit?): Flowable<List<PackModel>> {
        // Recommended items of the pack kind, reduced to their ids.
        return userPinnedItemsRepository.observeRecommendedItems()
            .map(SortRenderer(1) as (List<RecommendedPinnedItem>) -> List<String>)
            .switchMap { packIds -> contentRepository.observePacksByIds(packIds) }
    }
}

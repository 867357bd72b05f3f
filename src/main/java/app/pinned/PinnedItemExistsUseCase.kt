/*
 * Reports, as a stream, whether an item id is among the user's pinned items, checked again on each
 * emission of the repository's pinned list.
 */
package app.pinned

import app.content.kind.PinnedItem
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import pinneditems.UserPinnedItemsRepository

class PinnedItemExistsUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Any?>(threadExecutor, postExecutionThread, 3) {

    @Suppress("UNCHECKED_CAST")
    override fun createFlowable(params: String): Flowable<Boolean> {
        return userPinnedItemsRepository
            .observePinnedItems()
            .map({ items: List<PinnedItem> -> items.any { it.id == params } })
            .distinctUntilChanged()
    }
}

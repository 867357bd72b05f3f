package pinneditems

import app.cache2.PinnedItemRepository
import app.content.kind.PinnedItem as RecommendedKindModel
import app.content.kind.RecommendedPinnedItem as KindModel
import app.mapping5.DataMapper
import app.repository.ContentFetchLambda
import app.repository.ContentRepository
import app.sync5.WorkConstraintsProvider
/**
 * Repository of the PinnedItems resource.
 */

class UserPinnedItemsRepository(
    val userPinnedItemsService: ContentRepository,
    val pinnedItemsDataStore: PinnedItemRepository,
    val userPinnedItemsScheduler: WorkConstraintsProvider,
    val dataMapper: DataMapper<RecommendedKindModel, UserPinnedItemDataModel>,
    val recommendedDataMapper: DataMapper<KindModel, RecommendedPinnedItemDataModel>) {

    /**
     * Stored pinned items are turned into RecommendedKindModel values through dataMapper, via
     * invoker kind 3, before callers see them.
     */
    fun observePinnedItems() =
        pinnedItemsDataStore.observePinnedItems().map { PinnedItemsInvoker(this, 3)(it) as List<RecommendedKindModel> }

    /** Fetches the user's pinned items from the service and keeps them in place of the stored ones. */
    fun sync(): io.reactivex.rxjava3.core.Completable =
        kotlinx.coroutines.rx3.rxSingle<Any> { ContentFetchLambda(userPinnedItemsService, 1)(this)!! }
            .flatMapCompletable { PinnedItemsInvoker(this, 1)(it) as io.reactivex.rxjava3.core.Completable }

    /** Sends the stored pinned items to the service, stamped with now (UpdateUserPinnedItemsWorker). */
    fun updateUserPinnedItems(): io.reactivex.rxjava3.core.Completable =
        pinnedItemsDataStore.createPinnedItemsFlow().firstOrError().flatMapCompletable {
            userPinnedItemsService.updateUserPinnedItems(UpdateUserPinnedItemsDataModel(it, kotlinx.datetime.Clock.System.now()))
        }

}

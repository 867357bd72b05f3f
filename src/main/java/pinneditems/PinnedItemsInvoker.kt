/*
 * Sends a list to one repository operation picked by an integer code. Code 0 sends the items to
 * the service with the current time, 1 saves them and 2 removes them in the data store, 3 maps
 * stored items to models, and any other code maps recommended items.
 */
package pinneditems

import kotlinx.datetime.Clock

/**
 * Runs one of the repository's pinned item operations on a list, chosen by [kind].
 */
class PinnedItemsInvoker(private val owner: UserPinnedItemsRepository, private val kind: Int) :
    Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        val items = p1 as List<UserPinnedItemDataModel>

        when (kind) {
            0 -> {
                val data: UpdateUserPinnedItemsDataModel = UpdateUserPinnedItemsDataModel(
                    items = items,
                    pinnedAt = Clock.System.now()
                )

                return owner.userPinnedItemsService.updateUserPinnedItems(updateModel = data)
            }
            1 -> {
                return owner.pinnedItemsDataStore.savePinnedItems(items)
            }
            2 -> {
                return owner.pinnedItemsDataStore.removePinnedItems(items)
            }
            3 -> {
                return items.map(owner.dataMapper::toModel)
            }
            else -> { // 4
                // Codes other than 0 to 3 treat the same argument as recommended items and map
                // them with recommendedDataMapper.
                return (p1 as List<RecommendedPinnedItemDataModel>).map(owner.recommendedDataMapper::toModel)
            }
        }
    }
}

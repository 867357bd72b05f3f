/*
 * Reads the user's pinned items and recommended pinned items through GraphQL and writes the pinned
 * list back, all on top of TransactionalStore. Each read runs executeOperation and maps the
 * response data with its matching mapper. Because data is asserted non-null, a response without
 * data throws a NullPointerException. The update is wrapped as an Rx Completable, which completes
 * when executeCommand returns and errors if it throws.
 */
package app.repository

import app.api.input.PinnedItemType
import app.api.input.UpdatePinnedItemInput
import app.graphql.UpdateUserPinnedItemsMutation
import app.graphql.UserPinnedItemsQuery
import app.graphql.UserRecommendedPinnedItemsQuery
import app.logging4.WafBlockLogger
import app.mapper4.ResponseMapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.quote2.QuoteResponseMapper
import app.store.TransactionalStore
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import pinneditems.UpdateUserPinnedItemsDataModel

class ContentRepository(apolloWrapper: ApolloWrapper, responseValidator: ResponseValidator, awsWafChecker: WafBlockLogger, responseMapper: QuoteResponseMapper, recommendedResponseMapper: ResponseMapper, val variant: Int) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {
    /**
     * Also used by ResponseMappingFunction in mode 2.
     */
    val responseMapper: QuoteResponseMapper = responseMapper
    /**
     * Also used by ResponseMappingFunction for modes other than 0 to 3.
     */
    val recommendedResponseMapper: ResponseMapper = recommendedResponseMapper

    suspend fun fetchRecommended(): Any {
        val query = UserRecommendedPinnedItemsQuery()
        var executeOperation = executeOperation(query)
        return recommendedResponseMapper.map(executeOperation.data!!)
    }

    suspend fun fetch(): Any {
        val query = UserPinnedItemsQuery()
        var executeOperation = executeOperation(query)
        // The mapper's result is also asserted non-null, so a null mapping throws here.
        return responseMapper.map(executeOperation.data!!)!!
    }

    // Sends the whole pinned list, each item stamped with the update's time.
    fun updateUserPinnedItems(updateModel: UpdateUserPinnedItemsDataModel): Completable = rxCompletable {
        val input = updateModel.items.map {
            // The item's type is matched by enum name through safeValueOf, so the two enums must
            // keep the same constant names.
            UpdatePinnedItemInput(it.id, Optional.present(updateModel.pinnedAt), PinnedItemType.safeValueOf(it.type.name))
        }
        executeCommand(UpdateUserPinnedItemsMutation(ArrayList(input)))
    }
}

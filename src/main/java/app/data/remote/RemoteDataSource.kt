/*
 * Reads and updates per-user statistics items over GraphQL through the transactional store it
 * extends, which receives the Apollo client, the validator and the WAF logger. The update call
 * sends a mutation and turns the returned items into tab models. The read call runs the items
 * query and hands the body to the content mapper.
 */
package app.data.remote

import app.api.input.ContentType
import app.api.input.UserStatisticsItemInput
import app.course2.ContentDataMapper
import app.graphql.UpdateUserStatisticsItemMutation
import app.graphql.UserStatisticsItemsQuery
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import statistics.ReportViewKind
import statistics.TabModel

class RemoteDataSource(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val responseMapper: ContentDataMapper,
    val variant: Int,
) : TransactionalStore(
    apolloClient = apolloWrapper.apolloClient,
    responseValidator = responseValidator,
    awsWafChecker = awsWafChecker,
) {
    /**
     * The type string is converted with ContentType.safeValueOf before sending, and each returned
     * item's raw type is converted with ReportViewKind.safeValueOf.
     */
    suspend fun fetchItems(
        id: String,
        type: String,
        value: Boolean
    ): List<TabModel> {
        // The double-bang on body throws when the mutation result has no body.
        return executeCommand(
            operation = UpdateUserStatisticsItemMutation(
                item = UserStatisticsItemInput(
                    id = id,
                    type = ContentType.safeValueOf(type)
                ),
                value = value
            )
        ).body!!.updateUserStatisticsItem.map {
            TabModel(
                id = it.id,
                type = ReportViewKind.safeValueOf(it.type.rawValue)
            )
        }
    }

    suspend fun fetchMappedResponse(): List<*> {
        val response = executeOperation(
            operation = UserStatisticsItemsQuery(),
        )

        // The double-bang on body throws when the query result has no body.
        return responseMapper.map(response.body!!)
    }
}

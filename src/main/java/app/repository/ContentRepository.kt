package app.repository

import app.graphql.UserPinnedItemsQuery
import app.graphql.UserRecommendedPinnedItemsQuery
import app.logging4.WafBlockLogger
import app.mapper4.ResponseMapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.quote2.QuoteResponseMapper
import app.store.TransactionalStore

/**
 * The client, validator and WAF logger go to the store; the two mappers cover the two pinned item
 * queries.
 */
class ContentRepository(apolloWrapper: ApolloWrapper, responseValidator: ResponseValidator, awsWafChecker: WafBlockLogger, responseMapper: QuoteResponseMapper, recommendedResponseMapper: ResponseMapper, val variant: Int) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {
    val responseMapper: QuoteResponseMapper = responseMapper
    val recommendedResponseMapper: ResponseMapper = recommendedResponseMapper

    suspend fun fetchRecommended(): Any {
        val query = UserRecommendedPinnedItemsQuery()
        var executeOperation = executeOperation(query)
        // Throws if the response has no body; the recommended response goes through its own
        // mapper.
        return recommendedResponseMapper.convert(executeOperation.body!!)
    }

    suspend fun fetch(): Any {
        val query = UserPinnedItemsQuery()
        var executeOperation = executeOperation(query)
        // Throws if the response has no body.
        return responseMapper.convert(executeOperation.body!!)
    }
}

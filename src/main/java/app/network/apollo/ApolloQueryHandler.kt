/*
 * Fetches recommended content for CaldeLix over GraphQL through the transactional store it
 * extends, then converts the response body with the message mapper.
 */
package app.network.apollo

import app.graphql.UserRecommendedContentForCaldeLixQuery
import app.intro.CaldeLixRecommendedContent
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import messages.mapper.MessageMapper

class ApolloQueryHandler(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val responseMapper: MessageMapper,
    val variant: Int,
) : TransactionalStore(
    apolloClient = apolloWrapper.apolloClient,
    responseValidator = responseValidator,
    awsWafChecker = awsWafChecker,
) {
    suspend fun fetchMappedResponse(): CaldeLixRecommendedContent {
        val response = executeOperation(
            operation = UserRecommendedContentForCaldeLixQuery()
        )

        // The double-bang on body throws when the query result has no body, so the mapper is never
        // given null.
        return responseMapper.map(response.body!!)
    }
}

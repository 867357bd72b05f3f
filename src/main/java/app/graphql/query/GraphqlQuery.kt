/*
 * Fetches FAQs through the inherited transactional store and passes the response body to a mapper
 * fixed at construction. Both constructors wire the Apollo client, validator and WAF logger into
 * the store alike; they differ only in accepted mapper type and recorded variant.
 */
package app.graphql.query

import app.graphql.FaqsData
import app.graphql.FaqsQuery
import app.logging4.WafBlockLogger
import com.apollographql.apollo3.api.ApolloResponse
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import faq.repository.FaqDataModel

class GraphqlQuery : TransactionalStore {
    val variant: Int
    val responseMapper: Mapper<Any, Any>

    /**
     * Variant 0 only accepts the desktop-filtering mapper; the other constructor takes any
     * Mapper and records variant 1.
     */
    constructor(
        apolloWrapper: ApolloWrapper,
        responseValidator: ResponseValidator,
        awsWafChecker: WafBlockLogger,
        responseMapper: DesktopFilterMapper
    ) : super(
        apolloClient = apolloWrapper.apolloClient,
        responseValidator = responseValidator,
        awsWafChecker = awsWafChecker
    ) {
        variant = 0
        this.responseMapper = responseMapper
    }

    constructor(
        responseMapper: Mapper<Any, Any>,
        apolloWrapper: ApolloWrapper,
        responseValidator: ResponseValidator,
        awsWafChecker: WafBlockLogger
    ) : super(
        apolloClient = apolloWrapper.apolloClient,
        responseValidator = responseValidator,
        awsWafChecker = awsWafChecker
    ) {
        variant = 1
        this.responseMapper = responseMapper
    }

    suspend fun execute(): List<FaqDataModel> {
        val responseMapped: ApolloResponse<FaqsData> = executeOperation(FaqsQuery())
        // A response without data throws here before the mapper runs, so this call never passes
        // null to the mapper.
        val responseBody: FaqsData = responseMapped.data!!
        // The cast checks only that the result is a List; element types are not checked until the
        // elements are read.
        @Suppress("UNCHECKED_CAST")
        return responseMapper.map(responseBody) as List<FaqDataModel>
    }


}

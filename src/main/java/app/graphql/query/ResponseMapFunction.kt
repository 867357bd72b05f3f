/*
 * Adapts a GraphqlQuery to a function over FAQ responses: typeIndex 0 passes the response to
 * validate on the query's current, cast to ResponseValidator; every other index maps its data as
 * execute does.
 */
package app.graphql.query

import app.graphql.FaqsData
import com.apollographql.apollo3.api.ApolloResponse
import app.network.auth.ResponseValidator
import faq.repository.FaqDataModel

class ResponseMapFunction(
    val queryContainer: GraphqlQuery,
    val typeIndex: Int
) : Function1<ApolloResponse<FaqsData>, Any> {

    override fun invoke(p1: ApolloResponse<FaqsData>): Any {
        if (typeIndex == 0) {
            return (queryContainer.current as ResponseValidator).validate(p1)
        } else {
            val body = p1.data!!
            @Suppress("UNCHECKED_CAST")
            val mappedResult = queryContainer.responseMapper.map(body) as List<FaqDataModel>
            return mappedResult
        }
    }
}

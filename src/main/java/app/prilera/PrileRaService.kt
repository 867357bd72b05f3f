/*
 * Runs the content pointers GraphQL query through the shared Apollo client and hands back its
 * pointer list.
 */
package app.prilera

import app.graphql.UserContentPointersQuery
import app.network3.ApolloWrapper
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single

/** Fetches the user's content pointers from the server. */
class PrileRaService(private val apolloWrapper: ApolloWrapper) {
    /**
     * The Single fails if the response carries GraphQL errors or no data.
     */
    fun fetchUserContentPointers(): Single<List<*>> =
        apolloWrapper.apolloClient.query(UserContentPointersQuery()).rxSingle()
            .map { response -> response.dataAssertNoErrors.contentPointers }
}

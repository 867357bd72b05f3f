/*
 * Holds the ApolloClient that ContentRepository passes to TransactionalStore.
 */
package app.network3

import com.apollographql.apollo3.ApolloClient

data class ApolloWrapper(
    val apolloClient: ApolloClient
)

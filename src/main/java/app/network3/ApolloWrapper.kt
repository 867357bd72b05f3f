package app.network3

import app.session.DataSession

/**
 * Holds the data session passed on as the client of each store built from it.
 */
data class ApolloWrapper(
    val apolloClient: DataSession
)

package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class AddProgressData(
    val addProgress: AddProgressArgs
) : Mutation.Data

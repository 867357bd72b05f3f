package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class LoginData(
    val login: Login2?
) : Mutation.Data

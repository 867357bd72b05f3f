package app.network.auth

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Checks the GraphQL errors of an Apollo response before its data is used: each method returns the
 * response when it may be used and throws the error it stands for otherwise.
 */
interface ResponseValidator {
    /** Blocking check, run on the Rx paths. */
    fun <D : Operation.Data> validate(response: ApolloResponse<D>): ApolloResponse<D>

    /** Suspending check, run on the coroutine paths. */
    suspend fun <D : Operation.Data> validateAsync(response: ApolloResponse<D>): ApolloResponse<D>

    /** Maps the response's first error to the error it stands for, without the session handling. */
    fun <D : Operation.Data> map(response: ApolloResponse<D>): ApolloResponse<D>
}

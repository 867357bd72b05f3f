/*
 * Checks an Apollo response by looking only at its first GraphQL error. One exact message passes
 * through untouched. A message containing the logged-in phrase clears the auth cache in both
 * validators. Other messages are raised as ApolloException. Responses without errors pass
 * unchanged.
 */
package app.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import org.quasania.android.cache.auth.AuthCacheImpl
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.network.auth.ResponseValidator

class AuthErrorInterceptor(
    private val authCache: AuthCacheImpl,
) : ResponseValidator {

    override fun <D : Operation.Data> validate(response: ApolloResponse<D>): ApolloResponse<D> {
        // A null or empty error list skips the whole check, and the eviction call blocks this
        // thread until the cache is cleared.
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {
                    return response
                }
                error.message.contains("You must be logged in to do this") -> {
                    authCache.evict().blockingAwait()
                }
                else -> throw ApolloException(error.message)
            }
        }
        return response
    }

    override suspend fun <D : Operation.Data> validateAsync(response: ApolloResponse<D>): ApolloResponse<D> {
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {}
                error.message.contains("You must be logged in to do this") -> {
                    // NonCancellable lets the blocking eviction finish even if the calling
                    // coroutine is cancelled meanwhile.
                    withContext(NonCancellable) {
                        authCache.evict().blockingAwait()
                    }
                }
                else -> throw ApolloException(error.message)
            }
        }
        return response
    }

    override fun <D : Operation.Data> map(response: ApolloResponse<D>): ApolloResponse<D> {
        // Unlike the two validators, this never evicts the cache, so the logged-out message is
        // thrown like any other.
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {}
                // errors without a message are ignored
                error.message != null -> throw ApolloException(error.message)
            }
        }
        return response
    }
}

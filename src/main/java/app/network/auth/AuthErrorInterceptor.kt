/*
 * Checks Apollo responses for errors and turns the first error into an exception. validate and
 * validateAsync first look for the not-logged-in message; on a match they set the forced-logout
 * flag, evict the auth cache, then throw NotLoggedInError, so both caches change before the caller
 * sees the failure. Otherwise they pass the response to map, which throws ClientError for a 4xx
 * code extension and ApolloException for any other code. A response with no errors, or whose first
 * error has no message, is returned unchanged.
 */
package app.network.auth

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import app.errors2.ClientError
import app.errors2.NotLoggedInError
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl

/**
 * Provides errors handling dependent to authentication
 */
open class AuthErrorInterceptor(
    val authCache: AuthCacheImpl,
    val isForcedLogoutInProgressCache: IsForcedLogoutInProgressCacheImpl
) : ResponseValidator {

    override fun <D : Operation.Data> validate(response: ApolloResponse<D>): ApolloResponse<D> {
        // Only the first error is read; a null or empty errors list, or a null message, returns
        // the response as is.
        val message = response.errors?.firstOrNull()?.message ?: return response

        if (message.contains("You must be logged in to do this")) {
            // The flag is written before the cache is evicted, and each call blocks the thread
            // until it completes.
            isForcedLogoutInProgressCache.add(true).blockingAwait()
            authCache.evict().blockingAwait()
            throw NotLoggedInError(message)
        }

        return map(response)
    }

    override suspend fun <D : Operation.Data> validateAsync(response: ApolloResponse<D>): ApolloResponse<D> {
        val message = response.errors?.firstOrNull()?.message ?: return response

        if (message.contains("You must be logged in to do this")) {
            // Marks the forced logout and clears the auth cache before failing
            withContext(NonCancellable) {
                isForcedLogoutInProgressCache.add(true).blockingAwait()
                authCache.evict().blockingAwait()
            }
            throw NotLoggedInError(message)
        }

        return map(response)
    }

    /**
     * Being final, subclasses can catch what this throws but cannot change the error mapping.
     */
    final override fun <D : Operation.Data> map(response: ApolloResponse<D>): ApolloResponse<D> {
        response.errors?.firstOrNull()?.let { error ->
            val message = error.message
            // The code is read through its string form; for example 403 gives status 403, inside
            // 400..499, so ClientError is thrown, while 500, a missing code or a non-numeric code
            // leads to ApolloException.
            val status = error.extensions?.get("code")?.toString()?.toIntOrNull()

            if (message != null) {
                if (status != null && status in 400..499) {
                    throw ClientError(message)
                } else {
                    throw ApolloException(message)
                }
            }
        }
        return response
    }
}

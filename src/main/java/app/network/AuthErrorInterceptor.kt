package app.network

import com.apollographql.apollo3.api.ApolloResponse
import com.google.android.gms.internal.measurement.pb_2
import org.quasania.android.cache.auth.AuthCacheImpl
import r00.DetachedContext
import r00.withContext
import app.network.auth.ResponseValidator

class AuthErrorInterceptor(
    private val authCache: AuthCacheImpl,
) : ResponseValidator {

    /**
     * Only the first error is examined. An "Invalid token" error passes the response through
     * untouched, and a login-required error clears cached auth before returning.
     */
    override fun interceptResponse(response: ApolloResponse): ApolloResponse {
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {
                    return response
                }
                error.message.contains("You must be logged in to do this") -> {
                    // This blocks the calling thread until eviction completes.
                    authCache.evict().blockingAwait()
                }
                else -> throw pb_2(error.message, false, 22)
            }
        }
        return response
    }

    override suspend fun interceptSuspend(response: ApolloResponse): ApolloResponse {
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {}
                error.message.contains("You must be logged in to do this") -> {
                    // This moves the blocking eviction off the coroutine's context so that it does
                    // not stall the caller's dispatcher.
                    withContext(DetachedContext) {
                        authCache.evict().blockingAwait()
                    }
                }
                else -> throw pb_2(error.message, false, 22)
            }
        }
        return response
    }

    /**
     * Unlike the methods above, this does no eviction. Any error message other than the token one
     * is thrown.
     */
    override fun checkResponseError(response: ApolloResponse): ApolloResponse {
        response.errors?.firstOrNull()?.let { error ->
            when {
                error.message == "Invalid token or already in use" -> {}
                // errors without a message are ignored
                error.message != null -> throw pb_2(error.message, false, 22)
            }
        }
        return response
    }
}

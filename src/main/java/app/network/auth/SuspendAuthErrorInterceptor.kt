package app.network.auth

import app.api.ApiResponse
import app.errors2.ClientError
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl

/**
 * AuthErrorInterceptor that does not fail on client (4xx) errors
 * and returns the response unchanged instead.
 */
class SuspendAuthErrorInterceptor(
    authCache: AuthCacheImpl,
    isForcedLogoutInProgressCache: IsForcedLogoutInProgressCacheImpl
) : AuthErrorInterceptor(authCache, isForcedLogoutInProgressCache) {

    /**
     * Only ClientError is swallowed; a NotLoggedInError from the parent still propagates after the
     * cache is cleared.
     */
    override suspend fun interceptSuspend(response: ApiResponse): ApiResponse {
        return try {
            super.interceptSuspend(response)
        } catch (e: ClientError) {
            response
        }
    }

    /**
     * Same rule for the blocking path: 4xx failures return the original response, other errors
     * still throw.
     */
    override fun interceptResponse(response: ApiResponse): ApiResponse {
        return try {
            super.interceptResponse(response)
        } catch (e: ClientError) {
            response
        }
    }
}

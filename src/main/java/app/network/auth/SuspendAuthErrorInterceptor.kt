/*
 * Extends the base interceptor so a ClientError from map is caught and the original response
 * returned, while NotLoggedInError and ApolloException still propagate. Both paths delegate to the
 * base class, so the logout handling stays the same.
 */
package app.network.auth

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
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

    override suspend fun <D : Operation.Data> validateAsync(response: ApolloResponse<D>): ApolloResponse<D> {
        return try {
            super.validateAsync(response)
        } catch (e: ClientError) {
            // The returned response still carries its errors list.
            response
        }
    }

    override fun <D : Operation.Data> validate(response: ApolloResponse<D>): ApolloResponse<D> {
        return try {
            super.validate(response)
        } catch (e: ClientError) {
            response
        }
    }
}

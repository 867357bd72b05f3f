/*
 * Turns the first GraphQL error of a trial-redeem reply into an exception, or into an eviction of
 * the auth cache. Only errors[0] is inspected; a reply whose error list is null or empty passes
 * through unchanged. validate and validateAsync handle the same three messages, and a "must be
 * logged in" error there evicts the cache and returns the reply instead of throwing. map has no
 * such case, so that message becomes NetworkError.
 */
package app.invite4

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.google.android.gms.internal.measurement.pb_2
import concurrency.IoDispatcher
import concurrency.withContext
import errors.ErrorCode
import org.quasania.android.cache.auth.AuthCacheImpl
import app.network.auth.ResponseValidator

class TrialRedeemResponseValidator(
    val authCache: AuthCacheImpl,
) : ResponseValidator {
    /**
     * Blocking check; may call evict().launchBlocking() on the caller's thread.
     */
    override fun <D : Operation.Data> validate(response: ApolloResponse<D>): ApolloResponse<D> {
        return response.checkInviteStatus()
    }

    /**
     * Same rules as validate, but the eviction runs on IoDispatcher through withContext.
     */
    override suspend fun <D : Operation.Data> validateAsync(response: ApolloResponse<D>): ApolloResponse<D> {
        val error = response.errors
            ?.firstOrNull()
        if (error != null) {
            // Exact string match: a message with extra text, such as a trailing space, falls to
            // NetworkError.
            when (error.message) {
                REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                AUTH_ERROR -> withContext(IoDispatcher) {
                    authCache.evict().launchBlocking()
                }
                CANNOT_REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                else -> throw pb_2(ErrorCode.NetworkError)
            }
        }
        return response
    }

    /**
     * Example: errors = [AUTH_ERROR message] throws NetworkError here, while validate would evict
     * and return the reply.
     */
    override fun <D : Operation.Data> map(response: ApolloResponse<D>): ApolloResponse<D> {
        val message = response.errors
            ?.firstOrNull()
            ?.message
        if (message != null) {
            when (message) {
                CANNOT_REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                else -> throw pb_2(ErrorCode.NetworkError)
            }
        }
        return response
    }

    /**
     * Maps the first error message of the response to an error, evicting the auth cache
     * when the user is not logged in.
     */
    private fun <D : Operation.Data> ApolloResponse<D>.checkInviteStatus(): ApolloResponse<D> {
        val message = this.errors
            ?.firstOrNull()
            ?.message
        if (message != null) {
            when (message) {
                REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                // No throw on this branch, so the reply is returned after the eviction.
                AUTH_ERROR -> authCache.evict().launchBlocking()
                CANNOT_REDEEM_TRIAL -> throw pb_2(ErrorCode.NewUserRequired)
                else -> throw pb_2(ErrorCode.NetworkError)
            }
        }
        return this
    }

    /**
     * Compared exactly with the first error message the server returns.
     */
    companion object {
        private const val CANNOT_REDEEM_TRIAL = "Subscriber cannot redeem a trial offer."
        private const val AUTH_ERROR = "You must be logged in to do this"
        private const val REDEEM_TRIAL = "User has already redeemed a trial."
    }
}

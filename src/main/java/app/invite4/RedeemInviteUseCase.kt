/*
 * Redeems a shared invite token by sending ValidateSharedTokenMutation and reducing the outcome to
 * a Completable. Both paths check the reply in the same order: an error from apolloExceptionMapper
 * is raised first, and only a reply it lets through reaches inviteResponseValidator.validate.
 * apolloClient and awsWafChecker are reached as members of TransactionalStore, which receives the
 * wrapper's client, the second validator and the logger.
 */
package app.invite4

import com.apollographql.apollo3.ApolloClient
import apollorx.callOnIoScheduler
import coroutinesrx.coRxCompletable
import app.errors2.ResponseErrorMapper
import flow.single
import app.network3.ApolloWrapper
import kotlin.coroutines.EmptyCoroutineContext
import app.graphql.ValidateSharedTokenMutation
import com.apollographql.apollo3.exception.ApolloException as ApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.store.TransactionalStore
import app.device.doOnWafBlock
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.auth.ResponseValidator
import app.logging4.WafBlockLogger

class RedeemInviteUseCase(
    val inviteResponseValidator: ResponseValidator,
    val apolloExceptionMapper: ResponseErrorMapper,
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val variant: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * The Completable carries no value; any mapped error, validator exception or request failure
     * ends it with an error.
     */
    fun redeemTrialReactivation(token: String): Completable {
        // Variant 0 redeems through coroutines, any other variant through the Rx chain.
        return when (variant) {
            0 -> {
                coRxCompletable(EmptyCoroutineContext) {
                    redeemInvite(token)
                }
            }

            else -> {
                // Built inside this branch, so each subscription reuses the token captured when
                // the method was called.
                val mutation = ValidateSharedTokenMutation(token = token)
                val scheduler = Schedulers.computation()
                // Blocked requests are logged under "redeemInviteToken", the same tag the
                // coroutine path uses; subscription and downstream work both run on the
                // computation scheduler.
                callOnIoScheduler(apolloClient.mutation(mutation))
                    .doOnWafBlock(awsWafChecker, "redeemInviteToken")
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .flatMap { response ->
                        val errorInfo = apolloExceptionMapper.toErrorInfo(response)

                        // A mapped error short-circuits the chain, so the validator never sees
                        // that reply.
                        if (errorInfo != null) Single.error(errorInfo)
                        else Single.just(inviteResponseValidator.validate(response))
                    }
                    .onErrorResumeNext { ex ->
                        Single.error(ex)
                    }
                    .ignoreElement()
            }
        }
    }

    /**
     * Suspending counterpart of the Rx chain, run only for variant 0.
     */
    private suspend fun redeemInvite(token: String) {
        val mutation = ValidateSharedTokenMutation(token = token)
        val response = try {
            apolloClient.mutation(mutation).M().single()
        } catch (e: ApiException) {
            // Only ApiException is logged here; the rethrow keeps the failure reaching the
            // Completable.
            awsWafChecker.logWafBlock("redeemInviteToken", e)
            throw e
        }
        val errorInfo = apolloExceptionMapper.toErrorInfo(response)
        // Checked before the validator, matching the order in the Rx branch.
        if (errorInfo != null) throw errorInfo
        inviteResponseValidator.validate(response)
    }
}

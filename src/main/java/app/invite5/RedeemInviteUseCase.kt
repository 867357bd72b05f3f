/*
 * Redeems an invite token as one sequential chain. The redeem call, a user refresh and storing
 * false in the invite state store are passed to Completable.g. The result is then given an
 * ErrorResumeFunction built on this use case. Next come RedeemStep 0, a deferred user refresh
 * through InviteTask kind 0 and RedeemStep 1. RedeemStep 2 finally supplies the value that
 * Handler(23) maps. Each andThen step starts only after the previous one completes, and an error
 * skips the rest.
 */
package app.invite5

import app.adapters.ErrorResumeFunction
import faq.repository.DelegatingFunctionAdapter
import app.usecase.PrefetchFaqUseCase
import app.invite3.InviteRepository
import app.navigation7.Handler
import app.scheduling.SchedulerProvider
import app.support.FetchUserUseCase
import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.util.concurrent.Callable

class RedeemInviteUseCase(postExecutionThread: SchedulerProvider,
                          val getOrUpdateUser: FetchUserUseCase,
                          updateAllContent: PrefetchFaqUseCase, val inviteRepository: InviteRepository,
                          threadExecutor: ThreadExecutor,
                          val userRepository: UserProgressRepository): UseCase<RedeemParams, Any>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: RedeemParams): Single<*> {
        val token = params.token
        val redeemed = Completable.g(inviteRepository.inviteApi.redeem(token), userRepository.refreshUser(),
                inviteRepository.inviteStateStore.add(false))
        val errorFunction = ErrorResumeFunction(DelegatingFunctionAdapter(14, this), 29)
        val resumed: Completable = pw.a(3, redeemed, errorFunction)
        // Defer keeps the RedeemStep callable from running until this point of the chain is
        // subscribed.
        val afterFirstStep = resumed.andThen(Completable.defer(RedeemStep(this, 0)))
        @Suppress("UNCHECKED_CAST")
        val afterUserRefresh = afterFirstStep.andThen(
                Completable.defer(InviteTask(0, params, this) as Callable<CompletableSource>))
        val afterSecondStep = afterUserRefresh.andThen(Completable.defer(RedeemStep(this, 1)))
        val result = afterSecondStep.andThen(uw.b_2(RedeemStep(this, 2), 0))
        // FunctionAdapter mode 0 casts the Handler(23) result to Boolean.
        return result.map(FunctionAdapter(Handler(23), 0))
    }

}

/*
 * Keeps the stored fitness flag in line with the user's state. It pairs the user status with the
 * distinct stored fitness state, and for each pair it writes back whether fitness counts as
 * connected.
 */
package fitness2

import app.fitness2.FitnessCacheHolder
import app.scheduling.SchedulerProvider
import app.support.FetchUserStatusUseCase
import app.util.optional.Optional2
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import health.IsGoogleHealthAvailable

class ConnectFitness(
    private val getUserUseCase: FetchUserStatusUseCase,
    private val fitnessRepository: FitnessCacheHolder,
    private val isGoogleHealthAvailable: IsGoogleHealthAvailable,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(
    threadExecutor,
    postExecutionThread,
    0
) {

    override fun buildCompletable(): Completable =
        Single.q(
            getUserUseCase.createFlowable(null).t(),
            fitnessRepository.fitnessCache.observe().map(::hasFitnessState).distinctUntilChanged().t(),
            ::Pair
        ).flatMapCompletable(::shouldSubscribeToFitness);

    /**
     * Writes the computed result into fitnessCache, the same cache whose state buildCompletable
     * reads.
     */
    private fun shouldSubscribeToFitness(params: Pair<*, *>): Completable {
        val (user, hasFitness) = params;
        // Fitness counts as connected only with a present user, a true stored flag and Google
        // Health available. For example, a present user with the flag true but Google Health
        // unavailable stores false.
        val connected = (user as Optional2<*>).getOrNull() != null && hasFitness as Boolean && isGoogleHealthAvailable();
        return fitnessRepository.fitnessCache.add(connected);
    }
}

/*
 * Turns each emission of the CaldeLix days stream into the pack statuses it carries, streamed as
 * Pack values.
 */
package app.meditation.usecase

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import caldelix.ObserveCaldeLixDaysUseCase
import io.reactivex.rxjava3.core.Flowable

class NextIntroMeditationUseCase(private val getNextIntroMeditationUseCase: ObserveCaldeLixDaysUseCase,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: SchedulerProvider) :
        UseCase<Void?, Flowable<Pack>>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Pack> {
        // With switchMap, each new upstream emission cancels the statuses stream of the previous
        // one, so only the latest emission's packs are delivered.
        return getNextIntroMeditationUseCase.createFlowable(null)
                .switchMap { introMeditation ->
                    introMeditation.packStatuses.toFlowable()
                }
    }
}

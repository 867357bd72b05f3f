package caldelix

import app.agenda.GetUserAgendaItems
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveIntroPackProgress(
    val getIntroPackUseCase: GetIntroPackUseCase,
    val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    val getUserAgendaItemsUseCase: GetUserAgendaItems,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    val unlockNextDayCompletionThreshold: UnlockNextDayCompletionThreshold,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(
    threadExecutor, postExecutionThread
) {

    /**
     * Once the daily content is unlocked, the stream emits Empty and the intro-pack check is
     * dropped, because switchMap cancels the inner stream. Emission types vary, hence Any.
     */
    override fun createFlowable(void: Void?): Flowable<Any> {
        return getUserAgendaItemsUseCase.createFlowable(null)
            .map(GetUserAgendaItems.AgendaItems::isDailyUnlocked)
            .switchMap(IntroPackSwitchFunction(this, 0))
    }

}

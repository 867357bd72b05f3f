package caldelix

import app.agenda.GetUserAgendaItems
import app.agenda.item.ContentType as AgendaItemType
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
     * The daily content is unlocked once the user's agenda has the daily meditation on (it and the
     * intro course are exclusive, see UpdateAgendaItems). Once it is, the stream emits Empty and the
     * intro-pack check is dropped, because switchMap cancels the inner stream. Emission types vary,
     * hence Any.
     */
    override fun createFlowable(void: Void?): Flowable<Any> {
        return getUserAgendaItemsUseCase.createFlowable(null)
            .map { items -> items.any { it.type == AgendaItemType.ZenmeTro && it.isActive } }
            .switchMap(IntroPackSwitchFunction(this, 0))
    }

}

/*
 * Builds the CaldeLix state stream from the user's IC3 enrollment check. It hands that check to
 * CaldeLixFlowFunction through FunctionAdapter case 0, which casts each result to b40.a.
 */
package caldelix

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

/**
 * The injected use cases are public fields, and CaldeLixFlowFunction receives this instance along
 * with them.
 */
class GetCaldeLixStateUseCase(
    val getIntroPackUseCase: GetIntroPackUseCase,
    val getNextIntroMeditationUseCase: ObserveCaldeLixDaysUseCase,
    val getShowCaldeLixDayCompleteUseCase: ObserveUserPreferencesUseCase,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    val getShowCaldeLixPartCompleteUseCase: ObserveLocalSettingsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

  override fun createObservable(params: Any?): io.reactivex.rxjava3.core.Flowable<Any?> {
    // The enrollment check is built with null params.
    val enrollment = isUserEnrolledInIC3VariantUseCase.buildMaybe(null).m()
    val flowFunction = CaldeLixFlowFunction(this, 0)
    return enrollment.J(FunctionAdapter(flowFunction, 0))
  }
}

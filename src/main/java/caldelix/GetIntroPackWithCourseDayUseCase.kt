/*
 * Maps the intro pack stream for one course id through a CaseFunction that wraps SwitchLambda case
 * 27, which holds this use case and the id.
 */
package caldelix

import cases.CaseFunction
import app.scheduling.SchedulerProvider
import app.lambdas2.SwitchLambda
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class GetIntroPackWithCourseDayUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 3) {
  override fun createObservable(params: Any?): io.reactivex.rxjava3.core.Flowable<Any?> {
    // params must be the course id String; any other type throws ClassCastException.
    val courseId = params as String
    val introPack = getIntroPackUseCase.createObservable(null)
    val switchLambda = SwitchLambda(27, this, courseId)
    return introPack.J(CaseFunction(switchLambda, 16))
  }
}

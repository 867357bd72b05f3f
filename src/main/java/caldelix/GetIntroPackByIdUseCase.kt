package caldelix

import cases.CaseFunction
import lambdas.ParamLambda
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class GetIntroPackByIdUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun scheduleDataLoading(params: Any?): io.reactivex.rxjava3.core.Single {
    return getPackById(params as String)
  }

  /**
   * Uses the first intro pack emission and applies the id-based mapping to it once.
   */
  fun getPackById(params: String): io.reactivex.rxjava3.core.Single {
    val introPack = getIntroPackUseCase.createObservable(null).t()
    val paramLambda = ParamLambda(params, 15)
    val mapper = CaseFunction(paramLambda, 21)
    return introPack.map(mapper)
  }
}

package caldelix

import cases.CaseFunction
import lambdas.ParamLambda
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class GetIntroPackMappedUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun scheduleDataLoading(params: Any?): io.reactivex.rxjava3.core.Single {
    return mapIntroPack(params as String)
  }

  /**
   * Takes the first intro pack only, then maps it with the given id, so later pack updates are not
   * seen.
   */
  fun mapIntroPack(params: String): io.reactivex.rxjava3.core.Single {
    val introPack = getIntroPackUseCase.createObservable(null).t()
    val paramLambda = ParamLambda(params, 13)
    val mapper = CaseFunction(paramLambda, 17)
    return introPack.map(mapper)
  }
}

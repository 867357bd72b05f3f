package caldelix

import cases.CaseFunction
import app.content2.PackContentRepository
import lambdas.ParamLambda
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import ui.ContentUiFunction
import app.util.optional.UseCase

class GetIntroPackContentUseCase(
  val contentRepository: PackContentRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun scheduleDataLoading(params: Any?): io.reactivex.rxjava3.core.Single {
    return getPackContent(params as String)
  }

  /**
   * Only the first latest-packs emission is used; it is mapped once to the pack list and again to
   * an Optional2 for the given id.
   */
  fun getPackContent(params: String): io.reactivex.rxjava3.core.Single {
    val latestPacks = contentRepository.observeLatestPacks().t()
    val contentUiFunction = ContentUiFunction(16)
    val packMapper = CaseFunction(contentUiFunction, 19)
    val mappedPacks = latestPacks.map(packMapper)
    val paramLambda = ParamLambda(params, 14)
    val paramMapper = CaseFunction(paramLambda, 20)
    return mappedPacks.map(paramMapper)
  }
}

package caldelix

import cases.CaseFunction
import app.content2.PackContentRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import ui.ContentUiFunction
import app.util.optional.UseCase

class GetIntroPackUseCase(
  val contentRepository: PackContentRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {
  override fun createObservable(params: Any?): io.reactivex.rxjava3.core.Flowable {
    return introPack
  }

  /**
   * A new stream is built on each read, so every caller gets its own subscription to the latest
   * packs.
   */
  val introPack: io.reactivex.rxjava3.core.Flowable
    get() {
      val latestPacks = contentRepository.observeLatestPacks()
      val contentUiFunction = ContentUiFunction(17)
      val mapper = CaseFunction(contentUiFunction, 22)
      return latestPacks.map(mapper)
    }
}

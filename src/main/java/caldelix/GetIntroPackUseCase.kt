package caldelix

import app.category.ContentCategory
import app.content2.PackContentRepository
import app.entity.PackEntity
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetIntroPackUseCase(
  val contentRepository: PackContentRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {
  override fun createFlowable(params: Any?): Flowable<Optional2<PackEntity>> {
    return introPack
  }

  /**
   * A new stream is built on each read, so every caller gets its own subscription to the latest
   * packs.
   */
  val introPack: Flowable<Optional2<PackEntity>>
    get() {
      val latestPacks = contentRepository.observePacks()
      // The intro pack is the pack of the intro category; Empty while none is stored.
      return latestPacks.map { packs ->
        packs.firstOrNull { ContentCategory.findByName(it.category) == ContentCategory.INTRO }
          ?.let { Optional2.Success(it) } ?: Optional2.Empty
      }
    }
}

/*
 * Exposes the intro pack as a stream. Each emission of the packs-with-courses list maps to Success
 * holding the first pack whose screenKind is INTRO, or to Empty when no pack has it.
 */
package caldelix

import app.content2.ContentItem
import app.content2.PackContentRepository
import app.content2.ScreenKind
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
  /**
   * params are ignored; every call returns the same mapping.
   */
  override fun createFlowable(params: Any?): Flowable<Optional2<ContentItem>> {
    return introPack
  }

  /**
   * Each read builds a new Flowable over a fresh observePacksWithCourses call; the other intro use
   * cases read this property.
   */
  val introPack: Flowable<Optional2<ContentItem>>
    get() {
      val latestPacks = contentRepository.observePacksWithCourses()
      // The intro pack, with its courses, is the pack of the intro category; Empty while none is stored.
      return latestPacks.map { packs ->
        packs.firstOrNull { it.screenKind == ScreenKind.INTRO }
          ?.let { Optional2.Success(it) } ?: Optional2.Empty
      }
    }
}

package caldelix

import app.content2.PackContentRepository
import app.category.ContentCategory
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetIntroPackContentUseCase(
  val contentRepository: PackContentRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun createSingle(params: Any?): Single<List<List<String>>> {
    return getPackContent(params as String)
  }

  /**
   * Only the first latest-packs emission is used; it is mapped once to the intro's days (pairs of
   * its courses in order) and again to the days up to the one holding the given course id; empty
   * when no intro day holds it.
   */
  fun getPackContent(params: String): Single<List<List<String>>> {
    val latestPacks = contentRepository.observePacks().firstOrError()
    val days = latestPacks.map { packs ->
      packs.firstOrNull { ContentCategory.findByName(it.category) == ContentCategory.INTRO }
        ?.courses?.chunked(2).orEmpty()
    }
    return days.map { all ->
      val index = all.indexOfFirst { params in it }
      if (index < 0) emptyList() else all.subList(0, index + 1)
    }
  }
}

package caldelix

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetIntroPackMappedUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun createSingle(params: Any?): Single<Optional2<Int>> {
    return mapIntroPack(params as String)
  }

  /**
   * Takes the first intro pack only, then maps it with the given id, so later pack updates are not
   * seen: the index of the intro day (a pair of the intro's courses in order) that the course
   * finishes, when it is the last course of its day; Empty otherwise.
   */
  fun mapIntroPack(params: String): Single<Optional2<Int>> {
    val introPack = getIntroPackUseCase.introPack.firstOrError()
    return introPack.map { pack ->
      val days = pack.getOrNull()?.courses.orEmpty().map { it.id }.chunked(2)
      val dayIndex = days.indexOfFirst { it.lastOrNull() == params }
      if (dayIndex >= 0) Optional2.Success(dayIndex) else Optional2.Empty
    }
  }
}

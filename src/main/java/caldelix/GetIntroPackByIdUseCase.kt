package caldelix

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetIntroPackByIdUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
  override fun createSingle(params: Any?): Single<Optional2<Int>> {
    return getPackById(params as String)
  }

  /**
   * Uses the first intro pack emission and applies the id-based mapping to it once: the index of
   * the part (a week of seven intro days, a day being a pair of the intro's courses in order) that
   * the course finishes, when it is the last course of that part's last day; Empty otherwise.
   */
  fun getPackById(params: String): Single<Optional2<Int>> {
    val introPack = getIntroPackUseCase.introPack.firstOrError()
    return introPack.map { pack ->
      val days = pack.getOrNull()?.courses.orEmpty().map { it.id }.chunked(2)
      val dayIndex = days.indexOfFirst { it.lastOrNull() == params }
      val isLastDayOfPart = dayIndex >= 0 && (dayIndex % 7 == 6 || dayIndex == days.lastIndex)
      if (isLastDayOfPart) Optional2.Success(dayIndex / 7) else Optional2.Empty
    }
  }
}

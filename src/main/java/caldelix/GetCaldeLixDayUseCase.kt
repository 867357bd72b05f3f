package caldelix

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetCaldeLixDayUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 3) {
  /**
   * params must be a Number; any fraction is dropped by toInt.
   */
  override fun createFlowable(params: Any?): Flowable<Optional2<List<String>>> {
    return getCourseDay((params as Number).toInt())
  }

  /**
   * The day number is passed with this use case to the mapper, which runs on every intro pack
   * emission. A day is a pair of the intro's courses in order; an index outside the days gives
   * Empty.
   */
  fun getCourseDay(courseDay: Int): Flowable<Optional2<List<String>>> {
    val introPack = getIntroPackUseCase.introPack
    return introPack.map { pack ->
      val day = pack.getOrNull()?.courses?.chunked(2)?.getOrNull(courseDay)
      if (day != null) Optional2.Success(day) else Optional2.Empty
    }
  }
}

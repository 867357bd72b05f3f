package caldelix

import cases.CaseFunction
import app.playback.history2.PageMapper
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class GetCaldeLixDayUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 3) {
  /**
   * params must be a Number; any fraction is dropped by toInt.
   */
  override fun createObservable(params: Any?): io.reactivex.rxjava3.core.Flowable {
    return getCourseDay((params as Number).toInt())
  }

  /**
   * The day number is passed with this use case to the mapper, which runs on every intro pack
   * emission.
   */
  fun getCourseDay(courseDay: Int): io.reactivex.rxjava3.core.Flowable {
    val introPack = getIntroPackUseCase.createObservable(null)
    val pageMapper = PageMapper(courseDay, this, 1)
    val mapper = CaseFunction(pageMapper, 18)
    return introPack.map(mapper)
  }
}

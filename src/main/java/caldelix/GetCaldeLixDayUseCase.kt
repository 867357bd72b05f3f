package caldelix

import app.author.AuthorDataMapper
import app.collection.ItemTypeMapper
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import data.mapper.item.ItemDataMapper
import io.reactivex.rxjava3.core.Flowable

class GetCaldeLixDayUseCase(
  val getIntroPackUseCase: GetIntroPackUseCase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 3) {
  /**
   * params must be a Number; any fraction is dropped by toInt.
   */
  override fun createFlowable(params: Any?): Flowable<Optional2<CaldeLixDayModel>> {
    return getCourseDay((params as Number).toInt())
  }

  /**
   * The day number is passed with this use case to the mapper, which runs on every intro pack
   * emission. A day is a pair of the intro's courses in order: its practice is the pair's first
   * meditation, its theory the pair's last other course. An index outside the days, or a day
   * without both, gives Empty.
   */
  fun getCourseDay(courseDay: Int): Flowable<Optional2<CaldeLixDayModel>> {
    val introPack = getIntroPackUseCase.introPack
    return introPack.map { pack ->
      val courses = pack.getOrNull()?.courses.orEmpty().map(courseModelMapper::toModel)
      val day = courses.chunked(2).getOrNull(courseDay).orEmpty()
      val practice = day.firstOrNull { it.courseType.isMeditation() }
      val theory = day.lastOrNull { !it.courseType.isMeditation() }
      if (practice != null && theory != null) {
        // The intro is one pack, its only week; the day is the pair holding the practice.
        Optional2.Success(CaldeLixDayModel(0, courses.indexOf(practice) / 2, practice, theory))
      } else {
        Optional2.Empty
      }
    }
  }

  private val courseModelMapper = ItemDataMapper(AuthorDataMapper(), ItemTypeMapper())
}

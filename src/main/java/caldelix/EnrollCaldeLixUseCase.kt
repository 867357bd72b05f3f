/*
 * Enrolls the user in a course by id, then runs a follow-up step built from the first stored
 * CaldeLix progress value.
 */
package caldelix

import app.content2.PackContentRepository
import app.functions4.CourseRepository
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.lambdas2.SwitchLambda
import app.threading.ThreadExecutor
import app.util.optional.UseCase

/**
 * Passes 1 to the base UseCase, as UpdateReminderUseCase does, which also builds a Completable.
 */
class EnrollCaldeLixUseCase(
  val courseRepository: CourseRepository,
  val contentRepository: PackContentRepository,
  val localSettingsRepository: LocalSettingsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {
  override fun createCompletable(params: Any?): io.reactivex.rxjava3.core.Completable {
    // params must be the course id String; any other type throws ClassCastException.
    return enrollCaldeLix(params as String)
  }

  fun enrollCaldeLix(params: String): io.reactivex.rxjava3.core.Completable {
    val enrollCaldeLix = courseRepository.enrollCourse(params)
    val courseProgress = localSettingsRepository.caldeLixProgressCache
        .observe()
        .r()
    val firstProgress = courseProgress.t()
    val switchLambda = SwitchLambda(28, this, params)
    // FunctionAdapter case 5 calls this SwitchLambda on the progress value and casts its result to
    // fw.e_2, which flatMapCompletable then runs.
    val adapter = FunctionAdapter(switchLambda, 5)
    val setExtendedCourseDay = firstProgress.flatMapCompletable(adapter)
    return enrollCaldeLix.d(setExtendedCourseDay)
  }
}

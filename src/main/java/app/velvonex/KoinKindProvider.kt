package app.velvonex

import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.lambdas3.UserProgressRepository
import org.quasania.android.cache.workmanager.user.AddRecentlyPlayedWorker

/**
 * Resolves one of the worker's dependencies from Koin, selected by [kind]:
 *   0 → get<UserProgressRepository>()
 *   1 → get<GetCourseByIdUseCase>()
 *   else → get<ObserveCourseUseCase>()
 */
class KoinKindProvider(private val worker: AddRecentlyPlayedWorker, val kind: Int) :
  () -> Any {
  /**
   * Resolution is lazy: each call asks Koin again, so the dependency is looked up only when the
   * worker first needs it.
   */
  override fun invoke(): Any {
    return when (kind) {
      // Any kind other than 0 or 1 falls through to ObserveCourseUseCase, so an out-of-range kind
      // never throws here.
      0->worker.getKoin().get<UserProgressRepository>(
      )
      1->worker.getKoin().get<GetCourseByIdUseCase>(
      )
      else->worker.getKoin().get<ObserveCourseUseCase>(
      )
    }
  }
}

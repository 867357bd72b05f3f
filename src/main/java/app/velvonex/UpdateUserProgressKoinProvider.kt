package app.velvonex

import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.lambdas3.UserProgressRepository
import org.quasania.android.cache.workmanager.user.UpdateUserProgressWorker

/**
 * Resolves one of the worker's dependencies from Koin, selected by [kind]:
 *   0 → get<UserProgressRepository>()
 *   1 → get<GetCourseByIdUseCase>()
 *   else → get<ObserveCourseUseCase>()
 */
class UpdateUserProgressKoinProvider(private val worker: UpdateUserProgressWorker, val kind: Int) :
  () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0->worker.getKoin().get<UserProgressRepository>(
      )
      1->worker.getKoin().get<GetCourseByIdUseCase>(
      )
      else->worker.getKoin().get<ObserveCourseUseCase>(
      )
    }
  }
}

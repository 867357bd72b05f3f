/*
 * Resolves one of the save worker's dependencies from the worker's Koin container, looking it up
 * again on every invoke call.
 */
package app.velvonex

import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.PlaybackPositionUseCase as ShelfLayout
import org.quasania.android.cache.workmanager.user.SavePlaybackProgressWorker

/**
 * Resolves one of the worker's dependencies from Koin, selected by [kind]:
 *   0 → get<SaveContentProgressUseCase>()
 *   1 → get<ShelfLayout>()
 *   2 → get<GetCourseByIdUseCase>()
 *   else → get<ObserveCourseUseCase>()
 */
class SavePlaybackProgressKoinProvider(private val worker: SavePlaybackProgressWorker, val kind: Int) :
  () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0->worker.getKoin().get<SaveContentProgressUseCase>(
      )
      // ShelfLayout is an import alias of PlaybackPositionUseCase, so kind 1 resolves that type.
      1->worker.getKoin().get<ShelfLayout>(
      )
      2->worker.getKoin().get<GetCourseByIdUseCase>(
      )
      else->worker.getKoin().get<ObserveCourseUseCase>(
      )
    }
  }
}

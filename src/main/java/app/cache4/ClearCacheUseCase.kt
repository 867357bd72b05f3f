/*
 * Builds a Completable that clears one cache folder through ClearCacheHolder, but only when that
 * folder is purgeable.
 */
package app.cache4

import app.clearcache.ClearCacheHolder
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ClearCacheUseCase internal constructor(
private val clearCacheRepository: ClearCacheHolder,
threadExecutor: ThreadExecutor,
postExecutionThread: SchedulerProvider

) : UseCase<CacheFolder, Any?>(threadExecutor = threadExecutor,
postExecutionThread = postExecutionThread, 1) {

  override fun createCompletable(params: CacheFolder): Completable {
    return if (params.isPurgeable) {
      clearCacheRepository.clearCache(params)
    } else {
      // Folders that are not purgeable, such as Cache, complete at once without touching the
      // repository.
      Completable.complete()
    }
  }
}

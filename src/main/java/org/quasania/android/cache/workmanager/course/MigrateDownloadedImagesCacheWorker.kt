/*
 * Runs as a WorkManager job that migrates already-downloaded course thumbnails and images. A
 * snapshot of the course list and one of all stored media each become a list of migration
 * Completables, which are then run together.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import component.ComponentProvider
import database.ThumbnailFilter
import images.CourseImagesUpdater
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.log.Logger2 as Logger
import workerdeps.WorkerDependencies
import workersettings.WorkerSettings
import workmanager.WorkManagerProvider

class MigrateDownloadedImagesCacheWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters), ComponentProvider {

  companion object {
    val defaultCount = 0
  }

  override val settings: WorkerSettings
    get() = WorkManagerProvider.workerSettings()

  /**
   * Built once on first use, under a lock, so concurrent first reads share one instance.
   */
  private val dependencies: CourseImagesUpdater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    WorkerDependencyFactory().createWorkerDependencies(this)
  }

  override fun createWork(): Single<Result> {
    Logger.log("Migrate downloaded images cache")
    val value = dependencies as WorkerDependencies

    // firstOrError takes only the current course list, so the Single completes instead of
    // following later changes.
    val thumbnailsSingle = value.courseRepository.courses
      .map { courses -> courses.toCourseCovers() }
      .firstOrError()
      .map { courses -> value.migrateThumbnails(courses) }

    val imagesSingle = value.courseThumbnailRepository.mediaDao
      .getAllMediaByType(ThumbnailFilter.ALL)
      .map { covers -> covers.coverEntityToCoverType() }
      .distinctUntilChanged()
      .firstOrError()
      .map { covers -> value.migrateImages(covers) }

    // Zip joins both migration lists, thumbnails first; merge runs every migration at once and
    // completes only when all finish, failing as soon as one fails.
    val migrationsCompletable: Completable = Single.zip(
      thumbnailsSingle,
      imagesSingle,
      BiFunction { thumbnails, images -> thumbnails + images }
    )
      .flatMapCompletable { migrations -> Completable.merge(migrations) }

    // Any error from either query or a migration becomes a failure result, not an exception.
    return migrationsCompletable
      .toSingle { Result.success() }
      .onErrorReturn { throwable -> Result.failure() }
  }
}

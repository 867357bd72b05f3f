/*
 * Runs as a WorkManager job that starts the downloads for course images and thumbnails not yet
 * fetched, then cleans the images cache. One snapshot of the stored media and one of the course
 * list each become a list of download Completables, which all run together.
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
import schedulers.IoScheduler
import workerdeps.WorkerDependencies
import workersettings.WorkerSettings
import workmanager.WorkManagerProvider

class DownloadCourseThumbnailsWorker(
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
    Logger.log("Update downloaded thumbnails ")
    val value = dependencies as WorkerDependencies

    // firstOrError keeps only the current media list, so this Single completes rather than
    // following later updates; a source that ends empty gives an error and so a failure result.
    val imagesSingle = value.courseThumbnailRepository.mediaDao
      .getAllMediaByType(ThumbnailFilter.ALL)
      .map { covers -> covers.coverEntityToCoverType() }
      .distinctUntilChanged()
      .firstOrError()
      .map { covers -> value.downloadNotLoadedImages(covers) }

    val thumbnailsSingle = value.courseRepository.courses
      .map { courses -> courses.toCourseCovers() }
      .firstOrError()
      .map { courses -> value.downloadNotLoadedThumbnails(courses) }

    // Zip joins both download lists, images first; merge runs them all at once and completes when
    // every one finishes, and only then does cleanImagesCache run.
    return Single.zip(
      imagesSingle,
      thumbnailsSingle,
      BiFunction { images, thumbnails -> images + thumbnails }
    )
      .flatMapCompletable { downloads -> Completable.merge(downloads) }
      .andThen(Completable.fromAction { value.cleanImagesCache() })
      .subscribeOn(IoScheduler.scheduler)
      .observeOn(IoScheduler.scheduler)
      .toSingle { Result.success() }
      .onErrorReturn { throwable -> Result.failure() }
  }
}

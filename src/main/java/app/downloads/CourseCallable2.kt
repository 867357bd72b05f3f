/*
 * Builds a Completable on demand for one course, with the job chosen by which constructor was
 * used. The (course, manager) constructor sets kind 1 and the (manager, course) constructor sets
 * kind 0. Kind 0 sends the course's image URI and thumbnail to the course service's processImages.
 * Kind 1 maps the course to an entity flagged as downloaded, inserts it into the course data
 * store, and attaches a SwitchRunnable step to that insert.
 */
package app.downloads

import app.chart2.ResultMapper
import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import java.util.concurrent.Callable
import kotlin.collections.CollectionsKt
import kotlin.collections.b0_2
import app.downloads.OfflineContentManager

class CourseCallable2 : Callable<Any?> {
  /**
   * Only the constructors set this, to 0 or 1; call treats any value other than 0 the way it
   * treats 1.
   */
  val kind: Int
  val course: CourseDataModel?
  val manager: OfflineContentManager

  constructor(course: CourseDataModel?, manager: OfflineContentManager) {
    this.kind = 1
    this.course = course
    this.manager = manager
  }

  constructor(manager: OfflineContentManager, course: CourseDataModel?) {
    this.kind = 0
    this.manager = manager
    this.course = course
  }

  override fun call(): Any? {
    val result: io.reactivex.rxjava3.core.Completable
    when (this.kind) {
      0 -> {
        val m = this.manager
        val course = this.course
        // A null course yields io.reactivex.rxjava3.core.Completable.complete() without touching the course service.
        result = if (course == null) {
          io.reactivex.rxjava3.core.Completable.complete()
        } else {
          m.courseService.processImages(CollectionsKt.S(b0_2.k(arrayOf(course.imageUri, course.thumbnail))))
        }
      }

      else -> {
        // The kind-1 path requires a non-null course, and a null course throws
        // NullPointerException here.
        val course = this.course!!
        // Only a course that is available and not already downloaded is inserted; any other course
        // yields io.reactivex.rxjava3.core.Completable.complete().
        result = if (!course.isDownloaded && course.isAvailable) {
          val m = this.manager
          val entity = ItemSummaryEntity.withDownloadFlag(m.dataMapper.toEntity(course), true)
          // The ResultMapper wraps the inserted entity's id and is handed to the SwitchRunnable
          // chained onto the insert.
          val fileModel = ResultMapper(entity.id)
          val insertCompletable = m.courseDataStore.insert(entity)
          val afterInsert = SwitchRunnable(m, fileModel, 1)
          insertCompletable.d(pw.h_2(afterInsert, 0))
        } else {
          io.reactivex.rxjava3.core.Completable.complete()
        }
      }
    }
    return result
  }
}

/*
 * Background job that either resets a course's progress or marks the course complete through the
 * injected CourseRepository, using the course id in its input data. The repository's Completable
 * becomes a Result, so a missing id or any error ends as failure instead of a retry.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.functions4.CourseRepository
import io.reactivex.Single
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateCourseProgressWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

  private val progressManager: CourseRepository by inject()

  override fun createWork(): Single<Result> {
    val courseId = inputData.getString("course_id")
    // When the flag is absent it defaults to true, so a request with only a course id resets
    // progress.
    val isResettingCourseProgress = inputData.getBoolean("is_resetting_course_progress", true)

    // A null or empty id fails at once without calling the repository.
    return if (courseId.isNullOrEmpty()) {
      Single.just(Result.failure())
    } else {
      Logger2.log("Updating course $courseId, is resetting its progress $isResettingCourseProgress")

      val process = if (isResettingCourseProgress) {
        progressManager.resetCourseProgress(courseId)
      } else {
        progressManager.completeCourse(courseId)
      }

      process
        .toSingle { Result.success() }
        .onErrorReturn { Result.failure() }
    }
  }
}

/*
 * Background job that asks the course service to reset the course named by the "course_id" input,
 * logging first and turning the outcome into a work result.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import ah.CourseIdMapper

import aj.CourseIdHandler

import bp.CourseService

import dx.AnalyticsLogger

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResetCourseWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val courseService: CourseService by inject()

    override fun createWork(): Single<Result> {

        val contentId = inputData.getString("course_id")

        // A missing or empty id ends the job as success, so it is not retried.
        if (contentId.isNullOrEmpty()) {
            return Single.just(Result.success())
        }

        AnalyticsLogger.log("Start synchronising course as unplayed for $contentId")

        // Completion yields the callable's value; any reset error is turned into the handler's
        // value rather than failing the Single.
        return courseService.resetCourse(contentId)
            .toSingle(CourseIdMapper(contentId, 6))
            .onErrorReturn(CourseIdHandler(contentId, 0))
    }
}

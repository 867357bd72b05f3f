/*
 * Renames one course through CourseRepository using course_id and customName from the work's input
 * data.
 */
package org.quasania.android.cache.workmanager.favorites

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import courses.CourseRepository
import io.reactivex.Single
import log.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateCoursesCustomNameWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val courseRepository: CourseRepository by inject()

    override fun createWork(): Single<Result> {
        val contentId = inputData.getString("course_id")
        // customName is not checked and may reach renameCourse as null; only a missing or empty
        // course_id skips the rename, and that case still returns success, so it is not retried.
        val customName = inputData.getString("customName")
        return if (contentId.isNullOrEmpty()) {
            Single.just(Result.success())
        } else {
            Logger2.i("Update bookmarked name $id $customName")
            courseRepository.renameCourse(contentId, customName).toSingle { Result.success() }
        }
    }
}

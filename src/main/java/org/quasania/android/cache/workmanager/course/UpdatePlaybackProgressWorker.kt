/*
 * Background job that sends one content item's playback minute and optional update time to the
 * course service, then runs dependent steps strictly in sequence, each starting only after the
 * previous one completes.
 */
package org.quasania.android.cache.workmanager.course

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import ah.WorkerResultMapper

import aj.ProgressIdHandler
import aj.ProgressRetryHandler

import bp.CourseService
import bp.ProgressService

import io.reactivex.Flowable
import io.reactivex.Single

import nn.ContentService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.quasania.android.analytics.appindex.AppIndexMapper

import java.util.Date

class UpdatePlaybackProgressWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val courseService: CourseService by inject()
    val progressService: ProgressService by inject()
    val contentService: ContentService by inject()

    override fun createWork(): Single<Result> {

        val contentId = inputData.getString("content_id")
        val minute = inputData.getLong("playback_progress", 0)
        val updatedDate = inputData.getLong("updated_date", 0)
        // A time of 0 or less, including an absent key, becomes null, so no date is sent.
        val updatedDateWrapped = if (updatedDate > 0) {
            Date(updatedDate)
        } else {
            null
        }

        if (contentId.isNullOrEmpty()) {
            return Single.just(Result.success())
        }

        return courseService.updateProgress(contentId, minute, updatedDateWrapped)
            .andThen(Flowable.defer(WorkerResultMapper(this, 3)))
            .firstOrError()
            .flatMapCompletable(AppIndexMapper(this, 7))
            .andThen(
                Single.fromCallable(ProgressRetryHandler(contentId, minute, updatedDateWrapped))
                    .onErrorReturn(ProgressIdHandler(contentId, 0))
            )
    }
}

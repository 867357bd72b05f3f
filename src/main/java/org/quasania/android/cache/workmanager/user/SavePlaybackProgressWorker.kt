package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.functions4.CourseDataStore
import app.util.optional.Optional2
import app.velvonex.ContentInfo
import app.velvonex.PlaybackProgressFunction
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import app.serialization.AddRecentlyPlayedModel
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.PlaybackPositionUseCase as ShelfLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import serialization.JsonProvider.json as appJson

/**
 * Saves a playback's progress and position (PlaybackProgressFunction), unless the content was
 * listened to after it; the content's listen time is read from the course store first.
 */
class SavePlaybackProgressWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    val saveContentProgressUseCase: SaveContentProgressUseCase by inject()

    val updatePlaybackProgressUseCase: ShelfLayout by inject()

    private val courseDataStore: CourseDataStore by inject()

    override fun createWork(): Single<Result> {
        val jsonString = inputData.getString("add_recently_played_param")
        // A missing or bad payload ends with success, not failure, so nothing is retried and no
        // chain stops.
        val state = (if (jsonString != null) {
            runCatching { appJson.decodeFromString(AddRecentlyPlayedModel.serializer(), jsonString) }
                .onFailure { Logger.error("Failed to decode JSON to " + AddRecentlyPlayedModel::class.simpleName, it) }
                .getOrNull()
        } else {
            null
        }) ?: return Single.just(Result.success())

        val mediaId = state.contentId
        // Position defaults to 0 when the key is absent.
        val position = inputData.getLong(
            "playback_progress_position_param",
            0L
        )

        // The course store is rx3, the worker's result RxWorker's (rx2) Single. Content the store
        // lacks fails the save, and the work is retried, as are save errors.
        return Completable.fromAction {
            courseDataStore.observeCourse(mediaId).firstOrError()
                .map { courses ->
                    courses.firstOrNull()
                        ?.let { Optional2.Success(ContentInfo(it.id, it.lastTimeListenedAt, it.isFinished, null, null)) }
                        ?: Optional2.Empty
                }
                .flatMapCompletable { info -> PlaybackProgressFunction(state, this, position).invoke(info) as io.reactivex.rxjava3.core.Completable }
                .blockingAwait()
        }
            .toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
    }

    companion object {
        val json: Json = appJson
    }
}

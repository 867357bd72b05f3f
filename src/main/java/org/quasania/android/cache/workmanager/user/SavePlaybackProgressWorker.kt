package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import clip.ClipRepository
import clip.GetClipUseCase
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import app.serialization.AddRecentlyPlayedModel
import app.serialization.ProgressType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playable.Playable
import playback.PlayableContent
import progress.PlaybackProgressRepository
import serialization.appJson

/**
 * Saves playback progress for a clip, self-timer session or course, resolving the content first so
 * the repository gets a full Playable.
 */
class SavePlaybackProgressWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val progressRepository: PlaybackProgressRepository by inject()

    private val clipRepository: ClipRepository by inject()

    private val historyRepository: GetCourseByIdUseCase by inject()

    private val mediaRepository: GetClipUseCase by inject()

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

        // Any progress type other than CLIP or SELFTIMER is looked up as a course.
        val contentUseCase: Flowable<Playable> = when (state.progressType) {
            ProgressType.CLIP -> mediaRepository.execute(mediaId)
                .map { clip -> Playable(clip) }
            // A self-timer has nothing to fetch; its Playable is built from the payload's id and
            // duration alone.
            ProgressType.SELFTIMER -> Flowable.just(
                Playable(PlayableContent(state.contentId, state.duration, true, null, null))
            )
            else -> historyRepository.execute(CourseParams(mediaId, null))
                .map { course -> Playable(course) }
        }

        // Waits for the first emission carrying content; if the stream ends without one,
        // firstOrError fails and the work is retried, as are save errors.
        return contentUseCase
            .filter { it.content != null }
            .firstOrError()
            .flatMapCompletable { playable -> progressRepository.saveProgress(state.contentId, playable, position) }
            .toSingle { Result.success() }
            .onErrorReturn { Result.retry() }
    }

    companion object {
        val json: Json = appJson
    }
}

package app.course.details

import app.functions4.CourseDataStore
import app.mapper.Mapper
import app.progress.ContentReadThresholds
import app.serialization.AddRecentlyPlayedModel
import io.reactivex.rxjava3.core.Completable
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.PlaybackPositionUseCase as ShelfLayout

/**
 * Holds the use cases, mapper and read thresholds used to record playback progress.
 */
class PlaybackRecorder(
    val addRecentlyPlayed: SaveContentProgressUseCase,
    val addRecentlyPlayedDomainMapper: Mapper<Any, Any>,
    val updatePlaybackProgress: ShelfLayout,
    val contentReadThresholdProvider: ContentReadThresholds,
    val courseDataStore: CourseDataStore,
) {
    /**
     * Saves the progress of an interrupted track as a recently played entry, when it maps to one. A track that reached
     * its end, or its read threshold before it, also has its course finished on the device, at no stored position; one
     * stopped before that stores where it stopped, to resume from there.
     */
    fun saveProgress(state: TrackPlaybackState): Completable {
        val model = addRecentlyPlayedDomainMapper.map(state) as AddRecentlyPlayedModel? ?: return Completable.complete()
        val isFinished = state.position >= state.duration - contentReadThresholdProvider.resolveThresholdMs(state.duration)
        return addRecentlyPlayed.buildFlowFor(model).andThen(
            if (isFinished) courseDataStore.markCourseComplete(model.contentId) else updatePlaybackProgress.buildFlowFor(model)
        )
    }
}

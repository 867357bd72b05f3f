package app.course.details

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
) {
    /** Saves the progress of an interrupted track as a recently played entry, when it maps to one. */
    fun saveProgress(state: TrackPlaybackState): Completable {
        val model = addRecentlyPlayedDomainMapper.map(state) as AddRecentlyPlayedModel? ?: return Completable.complete()
        return addRecentlyPlayed.buildFlowFor(model)
    }
}

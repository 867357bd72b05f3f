package app.course.details

import app.mapper.Mapper
import app.progress.ContentReadThresholds
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.ShelfLayout

/**
 * Holds the use cases, mapper and read thresholds used to record playback progress.
 */
class PlaybackRecorder(
    val addRecentlyPlayed: SaveContentProgressUseCase,
    val addRecentlyPlayedDomainMapper: Mapper<Any, Any>,
    val updatePlaybackProgress: ShelfLayout,
    val contentReadThresholdProvider: ContentReadThresholds,
)

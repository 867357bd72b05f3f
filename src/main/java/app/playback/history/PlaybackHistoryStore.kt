/*
 * Holds a history pager, two repositories and an entity mapper as public properties, with no
 * behavior of its own.
 */
package app.playback.history

import app.cache.query.CourseRepository
import app.cache.query.PlaybackRepository
import app.mapper.EntityMapper2
import app.playback.history2.HistoryPager

class PlaybackHistoryStore(
    val historyFetcher: HistoryPager,
    val playbackHistoryDao: PlaybackRepository,
    val partialCourseDao: CourseRepository,
    val entityMapper: EntityMapper2,
) {
}

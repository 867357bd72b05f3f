/*
 * Turns one fetched page of thin history entities into full history entries and writes them to the
 * playback history DAO at the page's offset. Clip entries are first resolved to their content
 * through the partial-course store, and every entry is marked unsynchronized. All of this runs
 * synchronously inside call, and the returned Completable only signals that it finished.
 */
package app.playback.history

import app.entity.PlaybackHistoryEntity
import app.entity.PlaybackHistoryThinEntity
import app.mode.ContentType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

internal class HistoryPageCallable(
    private val store: PlaybackHistoryStore,
    private val pageEntities: List<PlaybackHistoryThinEntity>,
    private val offset: Int

) : Callable<CompletableSource> {

    override fun call(): CompletableSource {
        val courseHistories = store.entityMapper.map(pageEntities)
        // Every stored entry gets isSynchronized = false, whatever value the mapper produced.
        val items = courseHistories.loadCoursesByIds()
            .map { it.copy(isSynchronized = false) }
        store.playbackHistoryDao.loadPlaybackPageSync(items, offset, 1000)
        // An exception thrown above escapes call, and Completable.defer turns it into an error for
        // the subscriber.
        return Completable.complete()
    }

    private fun List<PlaybackHistoryEntity>.loadCoursesByIds(): List<PlaybackHistoryEntity> {
        val exceptClips = filter { it.type != ContentType.CLIP.type }
        val clips = filter { it.type == ContentType.CLIP.type }
        val partialIds = clips.map { it.courseId }
        // Only the course ids of clips are looked up. When several rows share a partialCourseId,
        // associateBy keeps the last one.
        val partialCourses = store.partialCourseDao.getPartialCourses(partialIds)
            .associateBy { it.partialCourseId }

        // Clip entries point to their content, keeping the clip id as partialCourseId
        val mappedClips = clips.mapNotNull {
            // A clip with no matching partial course is dropped. For example, a clip with courseId
            // 7 and partial course 7 → contentId 42 becomes courseId 42 with partialCourseId 7.
            partialCourses[it.courseId]?.let { partialCourse ->
                it.copy(
                    courseId = partialCourse.contentId,
                    partialCourseId = it.courseId
                )
            }
        }
        // Non-clip entries come first and clips after them, so the page's original order is not
        // kept.
        return exceptClips + mappedClips
    }
}

/*
 * Keeps the local playback history table in step with a source, with the path fixed at
 * construction by the mode. In mode 0, subscribing reads all items from the history fetcher, maps
 * them to entities, rewrites clip rows onto their owning course and replaces the stored entries.
 * In mode 1, each list emitted by the DAO's preferencesStore stream is rewritten the same way,
 * mapped, and saved. In both paths, non-clip rows pass through unchanged and clip rows whose
 * partial course has no match are dropped.
 */
package app.cache2

import app.batch.mapInBatches
import app.cache.query.CourseRepository
import app.cache.query.PlaybackRepository
import app.entity.PlaybackHistoryEntity
import app.functions4.CourseDataStore2
import app.mapper.EntityMapper2
import app.mode.ContentType
import app.playback.history.PlaybackHistoryRemoteMediator
import app.playback.history.PlaybackHistoryStore
import app.playback.history2.HistoryPager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import playback.mapper.PlaybackHistoryMapper

/**
 * observeHistory treats mode 0 as the fetcher path and every other value as the stream path, so
 * only the two public constructors below set it.
 */
class PlaybackHistoryRepository private constructor(
    // 0: one-shot refresh from the history fetcher, 1: driven by the DAO's stream
    private val mode: Int,
    private val playbackHistoryDao: PlaybackRepository,
    private val partialCourseDao: CourseRepository,
    private val entityMapper: EntityMapper2,
    private val playbackHistoryMapper: PlaybackHistoryMapper,
    private val remoteMediator: Any,
    private val historyFetcher: HistoryPager,
    private val courseDataStore: CourseDataStore2,
    private val userDataStore: AnalyticsTracker2
) {

    /**
     * Passing a PlaybackHistoryStore selects mode 1, the DAO-stream path.
     */
    constructor(
        playbackHistoryDao: PlaybackRepository,
        partialCourseDao: CourseRepository,
        entityMapper: EntityMapper2,
        playbackHistoryMapper: PlaybackHistoryMapper,
        remoteMediator: PlaybackHistoryStore,
        historyFetcher: HistoryPager,
        courseDataStore: CourseDataStore2,
        userDataStore: AnalyticsTracker2
    ) : this(
        1,
        playbackHistoryDao,
        partialCourseDao,
        entityMapper,
        playbackHistoryMapper,
        remoteMediator,
        historyFetcher,
        courseDataStore,
        userDataStore
    )

    /**
     * Passing a PlaybackHistoryRemoteMediator selects mode 0, the one-shot fetcher path.
     */
    constructor(
        playbackHistoryDao: PlaybackRepository,
        partialCourseDao: CourseRepository,
        entityMapper: EntityMapper2,
        playbackHistoryMapper: PlaybackHistoryMapper,
        remoteMediator: PlaybackHistoryRemoteMediator,
        historyFetcher: HistoryPager,
        courseDataStore: CourseDataStore2,
        userDataStore: AnalyticsTracker2
    ) : this(
        0,
        playbackHistoryDao,
        partialCourseDao,
        entityMapper,
        playbackHistoryMapper,
        remoteMediator,
        historyFetcher,
        courseDataStore,
        userDataStore
    )

    /**
     * The returned Completable does nothing until subscribed. In mode 0 it completes after a
     * single refresh. In mode 1 it completes only when the DAO stream completes.
     */
    fun observeHistory(): Completable {
       return when (mode) {
           0 -> rxCompletable {
               refreshHistory()
           }
           else -> playbackHistoryDao.preferencesStore().map {
               // This runs inside a non-suspending Rx map, so it uses the direct getPartialCourses
               // lookup rather than the batched flow.
               partitionCourseClips(it)
           }.flatMapCompletable {
               rxCompletable { upsertHistory(it) }
           }.subscribeOn(Schedulers.computation())
       }
    }

    private suspend fun refreshHistory() {
        // The run receiver lets observeAllItems resolve on historyFetcher. await suspends until
        // its single value arrives.
        historyFetcher.run {
            val lString = entityMapper.mapToEntities(
                progresses = observeAllItems().await()
            )
            val filtered = mergeCourseClips(lString)

            playbackHistoryDao.replacePlaybackEntries(filtered.map { it.copy() })
        }
    }

    private suspend fun upsertHistory(progresses: List<PlaybackHistoryEntity>) {
        // The input has already been through partitionCourseClips.
        val dtoList = entityMapper.mapToEntities(progresses)

        // Clips were already merged by partitionCourseClips before reaching here.
        val filtered = dtoList
        playbackHistoryDao.saveAllPlaybackEntries(filtered.map { it.copy() })
    }

    /**
     * Example: given [course A, clip with courseId P1, clip with courseId P2], and a lookup that
     * finds P1 with contentId C1, the result is [A, clip(courseId=C1, partialCourseId=P1)]. P2 is
     * dropped.
     */
    private suspend fun mergeCourseClips(dtoList: List<PlaybackHistoryEntity>): List<PlaybackHistoryEntity> {
        val courses = dtoList.filter {
            it.type != ContentType.CLIP.type
        }

        val clipEntries = dtoList.filter {
            it.type == ContentType.CLIP.type
        }

        // Clip entries store the partial course id; swap in the owning course id
        val clips = clipEntries.run {
            map {
                it.courseId
            }.let {
                // mapInBatches splits the id list so that each DAO query gets a bounded number of
                // ids.
                it.mapInBatches {
                    partialCourseDao.getPartialCoursesByIdsEntitiesFlow(it)
                }
            }
        }.let {
            // If two partial courses share an id, associateBy keeps the last one.
            it.associateBy { it.partialCourseId }
        }.run {
            clipEntries.mapNotNull { progress ->
                val get = this[progress.courseId]
                val playbackState = get
                // A missing match yields null, which mapNotNull discards.
                playbackState?.run {

                    progress.copy(
                        courseId = contentId,
                        partialCourseId = progress.courseId
                    )
                }
            }
        }

        // Non-clip rows come first and clips follow, so the input order is not kept.
        val filtered =
            courses + clips
        return filtered
    }


    /**
     * Applies the same clip rewrite as mergeCourseClips, but with a single unbatched lookup that
     * needs no coroutine.
     */
    private fun partitionCourseClips(dtoList: List<PlaybackHistoryEntity>): List<PlaybackHistoryEntity> {
        val courses = dtoList.filter {
            it.type != ContentType.CLIP.type
        }

        val clipEntries = dtoList.filter {
            it.type == ContentType.CLIP.type
        }

        // Clip entries store the partial course id; swap in the owning course id
        val clips = clipEntries.run {
            map {
                it.courseId
            }.let {
                partialCourseDao.getPartialCourses(it)
            }
        }.let {
            it.associateBy { it.partialCourseId }
        }.run {
            clipEntries.mapNotNull { progress ->
                val get = this[progress.courseId]
                val playbackState = get
                playbackState?.run {

                    progress.copy(
                        courseId = contentId,
                        partialCourseId = progress.courseId
                    )
                }
            }
        }

        val filtered =
            courses + clips

        return filtered
    }

}

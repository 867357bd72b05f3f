/*
 * Fills the local playback history table from a remote history pager as an androidx paging
 * RemoteMediator. Each REFRESH or APPEND load works out an offset from the cached row count. It
 * resets the pager's counters when the cache or the paging state is empty, then requests that
 * page. A fetched page is mapped, its clips are resolved to their content, and the entries are
 * stored unsynchronized. Prepend loads never reach the network.
 */
package app.playback.history

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.batch.mapInBatches
import app.cache.query.CourseRepository
import app.cache.query.PlaybackRepository
import app.entity.PlaybackHistoryEntity
import app.entity.PlaybackHistoryThinEntity
import app.mapper.EntityMapper2
import app.mode.ContentType
import app.playback.history2.HistoryPager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

@ExperimentalPagingApi
class PlaybackHistoryRemoteMediator(
    private val historyFetcher: HistoryPager,
    private val playbackHistoryDao: PlaybackRepository,
    private val partialCourseDao: CourseRepository,
    private val entityMapper: EntityMapper2
) : RemoteMediator<Int, PlaybackHistoryEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PlaybackHistoryEntity>
    ): MediatorResult {
        if (loadType == LoadType.PREPEND) {
            // Because prepend always reports the end as reached, only refresh and append ever
            // fetch.
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        return try {

            val isStateEmpty = state.isEmpty()
            val requestIndex = fetchOffset(loadType, isStateEmpty)

            // await suspends for the pager's single result, and any failure lands in the catch
            // below.
            val pageResult = historyFetcher.requestPage(requestIndex).await()
            pageResult.takeIf { it.isFetched }?.also {
                // A page that was not fetched stores nothing. The store uses the offset the pager
                // reports, not requestIndex.
                cacheHistoryPage(it.items, pageResult.offset, 1000)
            }

            // endOfPaginationReached is always false, even after an exception, so the paging
            // library may keep requesting appends.
            MediatorResult.Success(endOfPaginationReached = false)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            MediatorResult.Success(endOfPaginationReached = false)
        }
    }

    private suspend fun fetchOffset(
        loadType: LoadType,
        state: Boolean
    ): Int {
        // The cached row count, read once from the DAO's flow, becomes the append offset.
        val size = playbackHistoryDao.observeAllPlaylists().first()

        // Restart the fetcher's paging when nothing is cached yet
        if (size == 0 && historyFetcher.highestRequested > 0) {
            historyFetcher.run {
                highestRequested = -1
                highestLoaded = -1
            }
        }

        // Restart the fetcher's paging when the paging state holds no items
        if (state && historyFetcher.highestRequested > 0) {
            historyFetcher.run {
                highestRequested = -1
                highestLoaded = -1
            }
        }

        // REFRESH always starts at 0, while APPEND starts at the cached row count; for example, 40
        // cached rows give offset 40.
        return ((if (loadType == LoadType.REFRESH) 0 else size))
    }

    private suspend fun loadCoursesByIds(courseHistories: List<PlaybackHistoryEntity>): List<PlaybackHistoryEntity> {
        val exceptClips = courseHistories.filter { it.type != ContentType.CLIP.type }
        val clips = courseHistories.filter { it.type == ContentType.CLIP.type }
        val partialIds = clips.map { it.courseId }

        // When several rows share a partialCourseId, associateBy keeps the last one.
        val partialCourses = partialIds
            .mapInBatches(partialCourseDao::getPartialCoursesByIdsEntitiesFlow)
            .associateBy { it.partialCourseId }

        // Clip entries point to their content, keeping the clip id as partialCourseId
        val mappedClips = clips.mapNotNull {
            // A clip with no matching partial course is dropped, and the returned list puts
            // non-clips before clips.
            partialCourses[it.courseId]?.let { partialCourse ->
                it.copy(
                    courseId = partialCourse.contentId,
                    partialCourseId = it.courseId
                )
            }
        }
        return exceptClips + mappedClips
    }

    private suspend fun cacheHistoryPage(
        entities: List<PlaybackHistoryThinEntity>,
        index: Int,
        itemsPerPage: Int
    ) {
        val coursesByIds =
            loadCoursesByIds(entityMapper.map(entities))
                .map { it.copy(isSynchronized = false) }
        // index is the pager's reported offset, and itemsPerPage is the 1000 passed in from load.
        playbackHistoryDao.loadPlaybackPage(coursesByIds, index, itemsPerPage)
    }


}

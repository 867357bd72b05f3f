/*
 * Wraps a paging source of stored history items and turns each loaded page into display models.
 * Before mapping, it enriches the items with partial course data and the user's subscription
 * state. Every load goes to the delegate first, and only Page results are mapped; Error and
 * Invalid results are passed on as they are. Invalidation is linked in both directions, so the
 * wrapper and the delegate always refresh together.
 */
package app.playback.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.author.AuthorEntity
import app.author.SpeakerRole
import app.cache2.UserRepository
import app.entity.PlaybackHistoryItem
import app.functions4.CourseDataStore
import app.mapper7.CourseParams
import app.mode.ContentType
import playback.mapper.PlaybackHistoryMapper
import app.playback.model.PlaybackHistoryModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.reactive.awaitFirst
import kotlin.math.max

internal class HistoryPagingSource(
    private val delegate: PagingSource<Int, PlaybackHistoryItem>,
    private val playbackHistoryMapper: PlaybackHistoryMapper,
    private val courseDataStore: CourseDataStore,
    private val userDataStore: UserRepository
) : PagingSource<Int, PlaybackHistoryModel>() {

    init {
        // androidx paging runs invalidation callbacks only once per source, so these two mirrored
        // callbacks do not loop.
        delegate.registerInvalidatedCallback { invalidate() }
        registerInvalidatedCallback { delegate.invalidate() }
    }

    override val jumpingSupported: Boolean
        get() = delegate.jumpingSupported

    override fun getRefreshKey(state: PagingState<Int, PlaybackHistoryModel>): Int? {
        return state.anchorPosition?.let {
            // The refresh key starts 25 items before the anchor and is clamped at 0: anchor 10
            // gives 0, and anchor 100 gives 75.
            max(0, it - 25)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlaybackHistoryModel> {
        return when (val loadResult = delegate.load(params)) {
            is LoadResult.Page -> {
                // Only the mapping of a loaded page is turned into an error result
                try {
                    LoadResult.Page(
                        data = mapToPageItems(loadResult.data),
                        prevKey = loadResult.prevKey,
                        nextKey = loadResult.nextKey,
                        itemsBefore = loadResult.itemsBefore,
                        itemsAfter = loadResult.itemsAfter
                    )
                } catch (cancellation: CancellationException) {
                    // Cancellation is rethrown so that a cancelled coroutine is not reported as a
                    // load error.
                    throw cancellation
                } catch (e: Exception) {
                    // Any failure while mapping, such as an error from the course or user streams,
                    // becomes a LoadResult.Error for this page only.
                    LoadResult.Error(e)
                }
            }

            is LoadResult.Error -> LoadResult.Error(loadResult.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }
    }

    private suspend fun mapToPageItems(items: List<PlaybackHistoryItem>): List<PlaybackHistoryModel> {

        // Items whose history is null still count as non-self-timer entries and are looked up as
        // courses.
        val exceptSelfTimer = items.filter { it.history?.type != ContentType.SELFTIMER.type }
        val historyIds = exceptSelfTimer.map { it.courseId }.distinct()

        // If the page is empty or holds only self-timers, each item is mapped without a course and
        // no stream is awaited.
        if (historyIds.isEmpty()) {
            return items.mapNotNull { historyEntity ->
                playbackHistoryMapper.toModel(CourseParams(historyEntity, null))
            }
        }

        // awaitFirst suspends only for the first emission and throws if the stream completes
        // without emitting.
        val courses = courseDataStore.observePartialCourses(historyIds).awaitFirst()
        val coursesMap = courses.associateBy { it.id }
        val user = userDataStore.watchUsers().awaitFirst().getOrNull()
        // When no user is present, the code treats them as subscribed, so availability then
        // depends only on the course.
        val isUserSubscribed = user?.isSubscribed ?: true

        return items.mapNotNull { historyEntity ->

            val course = coursesMap[historyEntity.courseId]?.run {

                // Speakers come from authors first and fall back to packAuthors only when authors
                // has no speaker; if neither has one, the list is empty.
                val speakers = authors.extractSpeakerNames()
                    ?: packAuthors.extractSpeakerNames()
                    ?: emptyList()

                // The copy uses the history item's customName as its title and clears both author
                // lists, because their speaker names now live in speakers.
                copy(
                    isAvailable = isAvailable && isUserSubscribed,
                    title = historyEntity.customName,
                    authors = emptyList(),
                    packAuthors = emptyList(),
                    speakers = speakers,
                )
            }

            // Items for which the mapper returns null are left out of the page.
            playbackHistoryMapper.toModel(CourseParams(historyEntity, course))
        }
    }

    private fun List<AuthorEntity>.extractSpeakerNames(): List<String>? {
        // Returns null instead of an empty list so that the caller's elvis chain falls through to
        // the next source.
        return filter { it.type == SpeakerRole.Speaker }
            .map { it.name }
            .let { if (it.isNotEmpty()) it else null }
    }
}

/*
 * Loads one page of recently played sessions and turns it into a ListeningHistoryViewItem.
 * createFlowable works out a size limit and separate clip and non-clip counts from the rows
 * already shown. It asks the playlist content use case for that page and runs the enrollment check
 * alongside it. The combiner then builds a Params from both results and the request flags and
 * hands it to the injected domain mapper.
 */
package listeninghistory

import app.util.optional.UseCase
import app.profile4.GetPlaylistContentUseCase
import app.profile4.PagedPlaylistParams
import caldelix.IsUserEnrolledIc3Variant
import kotlin.math.max
import app.mapper.Mapper
import reactive.Flowable
import reactive.Single
import app.scheduling.SchedulerProvider
import app.playlist3.SessionRowViewItem
import app.threading.ThreadExecutor

class GetListeningHistoryDataUseCase(
    private val getRecentlyPlayedSessionsUseCase: GetPlaylistContentUseCase,
    private val loadingLimit: CacheOwner,
    private val domainMapper: Mapper<Params, ListeningHistoryViewItem>,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledIc3Variant,
    threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<LoadParams, ListeningHistoryViewItem>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: LoadParams): Flowable<ListeningHistoryViewItem> {
        val isReloading = params.isReloading
        val recentlyPlayedOld = params.currentRecentlyPlayedSessions
        // On reload the rows already shown are fetched again, so the limit grows to cover them: 12
        // shown with a limit of 10 requests 12, while a normal load with 12 shown still requests
        // 10.
        val maxSessions = if (isReloading) {
            // for reload, get all the old sessions
            max(recentlyPlayedOld.size, loadingLimit.maxRecentlyPlayedSessions)
        } else {
            // otherwise, use the default limit
            loadingLimit.maxRecentlyPlayedSessions
        }
        // Clips and other sessions are counted apart because their counts are passed as separate
        // values below.
        val (clips, sessions) = recentlyPlayedOld.partition { it.isClip }

        // A reload counts neither, so both values become 0; otherwise 7 sessions and 3 clips shown
        // pass 7 and 3.
        val maxClipsInt = if (isReloading) null else clips.size
        val maxSessionsInt = if (isReloading) null else sessions.size
        val callback2 = PagedPlaylistParams(
            maxSessionsInt ?: 0,
            maxClipsInt ?: 0,
            maxSessions,
            params.excludeSessionIds,
        )

        val single = getRecentlyPlayedSessionsUseCase.execute(callback2)
        val result2 = isUserEnrolledInIC3VariantUseCase.execute(null)

        // A full page suggests more rows may exist: with a limit of 10, getting 10 rows shows Load
        // more and getting 6 hides it.
        val combiner = { list: List<SessionRowViewItem>, isIC3Experiment: Boolean ->
            domainMapper.mapToViewItem(
                Params(
                    recentlyPlayedSessions = list,
                    previousRecentlyPlayedSessions = recentlyPlayedOld,
                    isReloading = isReloading,
                    excludeSessionIds = params.excludeSessionIds,
                    isLoadMoreVisible = list.size >= maxSessions,
                    isLineDividerVisible = recentlyPlayedOld.isNotEmpty(),
                    isIc3Experiment = isIC3Experiment,
                )
            )
        }

        return Single.zip(single, result2, combiner).toFlowable()
    }
}

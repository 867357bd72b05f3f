/*
 * Runs a two-stage content sync. The first stage checks whether background work has drained: the
 * scheduled pointer update plus the WorkManager jobs tagged for favorites, user stats, playback
 * progress, pack progress, course reset and pinned items. Pinned items are synced only when all of
 * these report done. The second stage starts after the first completes and runs the sync
 * completables of the remaining repositories together.
 */
package app.content

import app.bookmark3.BookmarkRepository
import app.content.info.InsertContentInfoUseCase
import app.content2.PackContentRepository
import app.functions4.CourseRepository
import app.intro.CaldeLixRepository
import app.lambdas3.UserProgressRepository
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.cache.prilera.PrileRaRepositoryImpl
import be0.ProgressViewModel
import app.util.optional.UseCase
import pt.WorkSyncChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pinneditems.UserPinnedItemsRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider

class SyncContentUseCase (
    val contentInfoRepository: InsertContentInfoUseCase,
    val bookmarkRepository: BookmarkRepository,
    val userRepository: UserProgressRepository,
    val contentRepository: PackContentRepository,
    val courseRepository: CourseRepository,
    val playlistRepository: AudioDownloadRepository,
    val prileRaRepository: Flag,
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    val caldeLixRecommendedContentRepository: CaldeLixRepository,
    val userStatisticItemsRepository: ProgressViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): Completable {
        // The cast requires the injected Flag to be a PrileRaRepositoryImpl, and any other
        // implementation throws ClassCastException here.
        val isScheduledContentPointerUpdateCompleted =
            (prileRaRepository as PrileRaRepositoryImpl).isScheduledPointerUpdateCompleted()

        // Each flag reflects the work state of the given tag in the repository's work manager
        val isBookmarkedCoursesSynchronized =
            Single.just(WorkSyncChecker.isSynchronized(bookmarkRepository.syncScheduler.workManager, "UpdateFavorite"))

        // Playback counts as synchronized only when both the user stats tag and the playback
        // progress tag report synchronized.
        val isUserPlaybackSynchronized =
            Single.just(WorkSyncChecker.isSynchronized(userRepository.syncScheduler.workManager, "UpdateUserStatsTag")
                && WorkSyncChecker.isSynchronized(userRepository.syncScheduler.workManager, "SavePlaybackProgress"))

        val isPackResetSynchronized =
            Single.just(WorkSyncChecker.isSynchronized(contentRepository.syncScheduler.workManager, "UpdatePackProgressStatus"))

        val isCourseResetSynchronized =
            Single.just(WorkSyncChecker.isSynchronized(courseRepository.syncScheduler.workManager, "ResetCourseStatus"))

        val isUserPinnedItemsSynchronized =
            Single.just(WorkSyncChecker.isSynchronized(userPinnedItemsRepository.syncScheduler.workManager, "UpdateUserPinnedItemsWorkerTag"))

        // Single.just evaluates each WorkSyncChecker call while this method runs. The zipped flags
        // therefore describe work state when the Completable is created, not when it is
        // subscribed. CombineFunction(0) ANDs them in the listed order. A single false skips the
        // pinned-items sync but still proceeds, and andThen with defer waits until that step
        // finishes.
        return Single.zip(
            isScheduledContentPointerUpdateCompleted,
            isBookmarkedCoursesSynchronized,
            isUserPlaybackSynchronized,
            isPackResetSynchronized,
            isCourseResetSynchronized,
            isUserPinnedItemsSynchronized,
            CombineFunction(0)
        ).flatMapCompletable { isSynchronized ->
            if (isSynchronized as Boolean) userPinnedItemsRepository.sync() else Completable.complete()
        }.andThen(Completable.defer { buildCompletables() })

    }

    /**
     * This is reached only through Completable.defer. As a result, each repository's sync() is
     * called after the first stage completes, not when createCompletable runs.
     */
    private fun buildCompletables(): Completable {
        val bookmarkSyncCompletable = bookmarkRepository.sync()
        val userSyncCompletable = userRepository.sync()

        val contentInfoSyncCompletable = contentInfoRepository.buildInsertCompletable()

        val courseSyncCompletable = courseRepository.sync()
        val playlistSyncCompletable = playlistRepository.sync()
        val contentSyncCompletable = contentRepository.sync()
        val caldeLixSyncCompletable = caldeLixRecommendedContentRepository.sync()
        val userStatisticPeriodSetCompletable = userStatisticItemsRepository.call()
        // mergeArray subscribes to all eight completables at once and completes when every one
        // completes. The first error ends the merge and disposes the others.
        return Completable.mergeArray(
            bookmarkSyncCompletable,
            userSyncCompletable,
            contentInfoSyncCompletable,
            courseSyncCompletable,
            playlistSyncCompletable,
            contentSyncCompletable,
            caldeLixSyncCompletable,
            userStatisticPeriodSetCompletable,
        )
    }

}

/*
 * A Callable whose step picks one side effect of the sync: scheduling the content worker,
 * observing the last update time, or setting a cache flag. ContentSyncStep creates it with steps
 * 1, 3 and 4 inside deferred sources.
 */
package app.content2

import org.quasania.android.cache.workmanager.content.UpdateAllContentWorker
import java.util.concurrent.Callable

/**
 * Scheduling and cache updates of the content sync, chosen by [step].
 */
internal class UpdateAllContentTask(
    val manager: PackContentRepository,
    val step: Int,
) : Callable<Any?> {
    override fun call() = when (step) {
        0 -> {
            val scheduler = manager.contentScheduler
            timber.log.Timber.d("Updating all content")
            val builder = dd.z_2(UpdateAllContentWorker::class.java).f(scheduler.constraints) as dd.z_2
            val request = (builder.a(scheduler.workName) as dd.z_2).b() as dd.a0_2
            scheduler.workManager.d(scheduler.workName, dd.n_2.REPLACE, request)
            // The work is enqueued as soon as call runs; the returned Completable only signals
            // that.
            io.reactivex.rxjava3.core.Completable.complete()
        }
        1 -> manager.lastContentUpdateDataSource.store.observePath("content_updated_at")
        2 -> manager.introPackCompletedCache.add(true)

        // Step 3 and every unlisted step, including 4, set the all-courses-loaded flag.
        3 -> manager.isAllCoursesLoadedCache.add(true)
        else -> manager.isAllCoursesLoadedCache.add(true)
    }

}

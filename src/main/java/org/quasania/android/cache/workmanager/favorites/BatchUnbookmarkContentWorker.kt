/*
 * Removes all bookmarks queued for unbookmarking in one batch, then clears the queue.
 */
package org.quasania.android.cache.workmanager.favorites

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import bookmarks.BookmarkRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BatchUnbookmarkContentWorker(
    context: Context, parameters: WorkerParameters,
) : RxWorker(context, parameters), KoinComponent {

    private val bookmarkRepository: BookmarkRepository by inject()

    override fun createWork(): Single<Result> {
        val repository = bookmarkRepository
        // Only the first emission of the scheduler is used; an empty stream makes firstOrError
        // fail the work. Clearing is deferred until unbookmark completes, so a failed removal
        // keeps the queue.
        return repository.updateBookmarksScheduler.observe().firstOrError()
            .map { repository.toUnbookmarkRequests(it) }
            .flatMapCompletable { repository.unbookmark(it) }
            .andThen(Completable.defer { repository.clearScheduledUnbookmarks() })
            .toSingle { Result.success() }
    }
}

/*
 * Runs as a WorkManager job with no input that refreshes the user's pinned items through the
 * repository, reporting success on completion and failure on any error.
 */
package org.quasania.android.cache.workmanager.userpinneditems

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pinneditems.UserPinnedItemsRepository

class UpdateUserPinnedItemsWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val repository: UserPinnedItemsRepository by inject()

    override fun createWork(): Single<Result> {
        // blockingAwait waits for the update on the thread that subscribes to fromAction and
        // rethrows its error, which onErrorReturn then turns into failure.
        return io.reactivex.Completable.fromAction { repository.updateUserPinnedItems().blockingAwait() }
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}

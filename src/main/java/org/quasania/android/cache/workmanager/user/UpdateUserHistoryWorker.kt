/*
 * Syncs the user's history in the background when someone is logged in, and otherwise completes at
 * once without calling the repository, still reporting success.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserRepository

class UpdateUserHistoryWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val userRepository: UserRepository by inject()

    override fun createWork(): Single<Result> {
        val request = if (!userRepository.isLoggedIn()) {
            Completable.complete()
        } else {
            userRepository.syncHistory()
        }

        // No error handler is attached, so a failing syncHistory reaches RxWorker as an error
        // rather than as a retry.
        return request.toSingle { Result.success() }
    }
}

/*
 * Runs as a WorkManager job with no input that asks the agenda repository to refresh the user's
 * agenda items, mapping completion to success and any error to failure.
 */
package org.quasania.android.cache.workmanager.useragenda

import app.agenda.item.AgendaItemRepository
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateUserAgendaItemWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    private val repository: AgendaItemRepository by inject()

    override fun createWork(): Single<Result> {
        // The error is caught here, so the returned Single does not error and the job never
        // returns a retry result.
        return repository.updateUserAgendaItems()
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}

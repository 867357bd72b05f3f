/*
 * Worker that forces a refresh of the user through the progress repository.
 */
package org.quasania.android.cache.workmanager.subscription

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import f30.KoinComponent
import kotlin.LazyThreadSafetyMode
import app.lambdas3.UserProgressRepository

class ForceUpdateUserWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val userRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserProgressRepository>() }

    /**
     * Completion maps to success, while an error is logged and then passed on, which fails the
     * job.
     */
    override fun createWork() = userRepository.refreshUser().toSingle {
        Result.success()
    }.doOnError {
        it.logError()
    }

}

package org.quasania.android.cache.workmanager.experiment

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.support.FetchUserStatusUseCase as ExperimentApi
import app.experiment3.ExperimentRepository
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EnrollExperimentWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val experimentRepository: ExperimentRepository by inject()
    private val experimentApi: ExperimentApi by inject()

    override fun createWork(): Single<Result> {
        // A missing experiment or variant name ends with success, so WorkManager never retries
        // input that cannot succeed.
        val experimentName = inputData.getString("experiment_name") ?: return Single.just(Result.success())
        val variantName = inputData.getString("variant_name") ?: return Single.just(Result.success())
        // Enrollment waits for the first emission of the user stream; if it completes empty,
        // the error is absorbed below. (The use cases are RxJava 3, the worker RxJava 2: the
        // enrollment is subscribed here and disposed when the work stops.)
        return Single.create<Result> { emitter ->
            val enrollment = experimentApi.buildSingle(null).firstOrError().flatMapCompletable {
                experimentRepository.enrollExperiment(experimentName, variantName)
            }.subscribe({ emitter.onSuccess(Result.success()) }, { emitter.tryOnError(it) })
            emitter.setCancellable { enrollment.dispose() }
        }.onErrorReturn {
            Result.success()
        }
    }
}

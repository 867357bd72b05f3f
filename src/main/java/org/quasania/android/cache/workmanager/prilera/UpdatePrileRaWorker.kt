/*
 * Runs as a WorkManager job that decodes a JSON model from its input data and passes it to the
 * repository for update. Missing or undecodable input ends the job as success without calling the
 * repository; only an error from the update itself yields failure.
 */
package org.quasania.android.cache.workmanager.prilera

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import contentpointer.PrileRaRepository
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import model.UserContentPointerModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import serialization.appJson

class UpdatePrileRaWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    companion object {
        /**
         * One decoder is shared by every instance and uses the app's common Json configuration.
         */
        val json: Json = appJson
    }

    private val repository: PrileRaRepository by inject()

    override fun createWork(): Single<Result> {
        val jsonString = inputData.getString("user_content_pointer")
            ?: return Single.just(Result.success())
        // Decode errors are caught and logged at debug level instead of thrown, so bad input does
        // not fail the work.
        val prileRaModel = kotlin.runCatching {
            json.decodeFromString(UserContentPointerModel.serializer(), jsonString)
        }.onFailure {
            Logger.d("Failed to decode JSON to ${UserContentPointerModel::class.simpleName}", it)
        }.getOrNull() ?: return Single.just(Result.success())

        return repository.updatePrileRa(prileRaModel)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}

/*
 * Records a recently played item as WorkManager background work: createWork reads a JSON string
 * under "add_recently_played", decodes it with appJson into an AddRecentlyPlayedModel and hands it
 * to UserRepository.addRecentlyPlayed. Without a usable payload it calls refreshRecentlyPlayed
 * instead. Both paths map completion to success and any error to retry, so WorkManager reschedules
 * the work.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import media.MediaRepository
import app.serialization.AddRecentlyPlayedModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserRepository
import serialization.appJson

class AddRecentlyPlayedWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val userRepository: UserRepository by inject()

    private val playbackRepository: UserRepository by inject()

    private val mediaRepository: MediaRepository by inject()

    override fun createWork(): Single<Result> {
        val jsonString = inputData.getString("add_recently_played")
        val addRecentlyPlayed = if (jsonString != null) {
            // A decode exception is logged and becomes null instead of propagating, so malformed
            // JSON takes the refresh path rather than failing the work.
            runCatching { appJson.decodeFromString(AddRecentlyPlayedModel.serializer(), jsonString) }
                .onFailure { Logger.error("Failed to decode JSON to " + AddRecentlyPlayedModel::class.simpleName, it) }
                .getOrNull()
        } else {
            null
        }

        if (addRecentlyPlayed == null) {
            return userRepository.refreshRecentlyPlayed()
                .toSingle { Result.success() }
                .onErrorReturn { Result.retry() }
        }

        return userRepository.addRecentlyPlayed(addRecentlyPlayed)
            .toSingle { Result.success() }
            .onErrorResumeNext { Single.just(Result.retry()) }
    }

    companion object {
        val json: Json = appJson
    }
}

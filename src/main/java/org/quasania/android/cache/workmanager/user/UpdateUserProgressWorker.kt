/*
 * Pushes the user's progress from WorkManager input to UserRepository: createWork decodes the JSON
 * under "user_progress" into a UserProgressModel and calls updateUserProgress with it. When the
 * key is missing or the JSON fails to decode, it calls refreshUserProgress instead. Each path
 * turns completion into success and any error into retry.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import app.serialization.UserProgressModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserRepository
import serialization.JsonProvider.json as appJson

class UpdateUserProgressWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val userRepository: UserRepository by inject()

    override fun createWork(): Single<Result> {
        val jsonString = inputData.getString("user_progress")
        val state = if (jsonString != null) {
            // Decode errors are logged and turned into null, which selects the refresh branch
            // below.
            runCatching { appJson.decodeFromString(UserProgressModel.serializer(), jsonString) }
                .onFailure { Logger.error("Failed to decode JSON to " + UserProgressModel::class.simpleName, it) }
                .getOrNull()
        } else {
            null
        }

        if (state == null) {
            return userRepository.refreshUserProgress()
                .toSingle { Result.success() }
                .onErrorReturn { Result.retry() }
        }

        return userRepository.updateUserProgress(state)
            .toSingle { Result.success() }
            .onErrorResumeNext { Single.just(Result.retry()) }
    }

    companion object {
        val json: Json = appJson
    }
}

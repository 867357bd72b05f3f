/*
 * Applies a user update passed as JSON under "user_update" by decoding it into a UserUpdateModel
 * and sending it through UserRepository.updateUser, with success once that completes. A missing or
 * undecodable payload ends the work as success without calling the repository, so it is never
 * retried.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import kotlinx.serialization.json.Json
import app.log.Logger2 as Logger
import app.serialization.UserUpdateModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserRepository
import serialization.appJson

class UpdateUserWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val userRepository: UserRepository by inject()

    override fun createWork(): Single<Result> {
        val jsonString = inputData.getString("user_update")
        val state = (if (jsonString != null) {
            runCatching { appJson.decodeFromString(UserUpdateModel.serializer(), jsonString) }
                .onFailure { Logger.error("Failed to decode JSON to " + UserUpdateModel::class.simpleName, it) }
                .getOrNull()
        } else {
            null
        }) ?: return Single.just(Result.success())

        val request = userRepository.updateUser(state)

        // No error mapping is applied, so an updateUser error reaches RxWorker as an error and
        // WorkManager records a failure, not a retry.
        return request.toSingle { Result.success() }
    }

    companion object {
        val json: Json = appJson
    }
}

/*
 * Uploads a new user avatar taken from the WorkManager input under "user_avatar_update", and maps
 * completion of AvatarRepository.updateAvatar to success. A missing key ends the work as failure
 * without a retry, and an update error is passed on as an error.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import avatar.AvatarRepository
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateUserAvatarWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    private val avatarService: AvatarRepository by inject()

    override fun createWork(): Single<Result> {
        val avatar = inputData.getString("user_avatar_update")
            ?: return Single.just(Result.failure())

        return avatarService.updateAvatar(avatar)
            .toSingle { Result.success() }
    }
}

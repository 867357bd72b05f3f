/*
 * Runs in the background to send notification settings to the server side: it reads a JSON string
 * from the work input under the key "notification_settings", parses it into NotificationSettings
 * and passes it to the injected NotificationSettingsService. Completion becomes a success result,
 * while any error from the update call is logged and returned as a retry.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import json.JsonUtils
import notifications.NotificationSettingsService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.NotificationSettings

class UpdateNotificationSettingsWorker(
    context: Context,
    parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

    companion object {
        val jsonUtils = JsonUtils()
    }

    private val service: NotificationSettingsService by inject()

    override fun createWork(): Single<Result> {
        val json = inputData.getString("notification_settings")
        val settings = jsonUtils.fromJson(NotificationSettings::class.java, json)

        // The non-null assertion runs before the Single exists, so a missing or unparsable input
        // throws from createWork and never reaches onErrorReturn.
        return service.updateNotificationSettings(settings!!)
            .toSingle { Result.success() }
            .onErrorReturn {
                Log.e("UpdateNotificationSettingsWorker", "Update notification settings failed for: settings = [ $settings ]", it)
                Result.retry()
            }
    }

}

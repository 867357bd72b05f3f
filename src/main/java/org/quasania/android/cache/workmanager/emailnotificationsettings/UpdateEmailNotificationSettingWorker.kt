/*
 * Background job that switches one email notification setting on or off through the channel
 * repository. The setting is chosen by a ShowcaseType name in the input data.
 */
package org.quasania.android.cache.workmanager.emailnotificationsettings

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import notifications.ChannelRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.showcase.ShowcaseType

class UpdateEmailNotificationSettingWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters), KoinComponent {

  private val settingsManager: ChannelRepository by inject()

  override fun createWork(): Single<Result> {
    // A missing name returns failure before the repository is called.
    val settingsType = inputData.getString("email_notification_settings")?.let {
      ShowcaseType.valueOf(it)
    } ?: return Single.just(Result.failure())

    // A missing flag defaults to false, so the setting is turned off.
    val isEnabled = inputData.getBoolean("is_enabled", false)

    return settingsManager
      .updateEmailNotificationSetting(settingsType, isEnabled)
      .toSingle { Result.success() }
      .onErrorReturn { Result.failure() }
  }
}

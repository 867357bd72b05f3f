/*
 * Reads email notification settings stored as a string in the work input and derives a permissions
 * draft from them. When a draft exists, it sends all six email preference values to the API as one
 * request. The response then goes through two repository mapping steps and a completable from the
 * user component. Any error inside that chain is turned into a Result by a fallback built from the
 * parsed settings.
 */
package org.quasania.android.cache.workmanager.user

import Dc.ResultHandler
import I0.ApiClient
import I4.SettingsConverter
import K0.SettingValue
import K7.WorkDispatcher
import L7.ComponentProvider
import Yg.ResultWrapper
import Yh.StatusMapperFunction
import Ze.SettingsFlatMapFunction
import Zl.EmailSettingsRequest
import ac.UserComponent
import ac.UserComponentFunction
import android.content.Context
import androidx.media3.exoplayer.trackselection.e_2
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import ba.LazyFactoryLambda
import cm.EmailPreference
import cm.EmailPreferenceType
import io.reactivex.Completable
import io.reactivex.Single
import j6.IoScheduler
import sc.EmailNotificationSettings
import w3.WorkManagerProvider
import G0.EnumEntriesFactory

class UpdateEmailNotificationSettingsWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), ComponentProvider {

  @JvmField
  val lazyComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFactoryLambda(this, 6))

  override fun getWorkDispatcher(): WorkDispatcher = WorkManagerProvider.dispatcher()

  override fun createWork(): Single<Result> {
    // This is null when the input has no such key, and it is passed to parse as is.
    val settingsData = inputData.getString("email_notification_settings")
    // The parse result must not be null, because the later original!! throws NullPointerException
    // outside the Rx chain, where onErrorReturn cannot catch it.
    val original = converter.parse(EmailNotificationSettings::class.java, settingsData)

    return with(lazyComponent.value as UserComponent) {
      val draft = permissions.get(original!!)
      val workFlow: Completable = when (draft) {
        // No permissions derived from the settings: nothing to send
        null -> Completable.complete()
        else -> {
          // There is one preference per type, in a fixed order. Each value is taken from the
          // matching draft field, and intro_course_summaries uses caldeLixSummaries.
          val settings = arrayListOf(
            EmailPreference(EmailPreferenceType.intro_course_summaries, SettingValue(draft.caldeLixSummaries)),
            EmailPreference(EmailPreferenceType.content, SettingValue(draft.content)),
            EmailPreference(EmailPreferenceType.product_education, SettingValue(draft.productEducation)),
            EmailPreference(EmailPreferenceType.promotions, SettingValue(draft.promotions)),
            EmailPreference(EmailPreferenceType.quotes, SettingValue(draft.quotes)),
            EmailPreference(EmailPreferenceType.moments, SettingValue(draft.moments)),
          )

          // The whole preference list is wrapped in one SettingValue to form the request body.
          val request = EmailSettingsRequest(SettingValue(settings))
          val io = IoScheduler.io

          // A client that is not an ApiClient fails the cast here. On success, the two maps run in
          // order before the component's completable.
          EnumEntriesFactory.single((statusRepository.client as ApiClient).mutate(request))
            .g(io)
            .j(io)
            .map(ResultWrapper(StatusMapperFunction(statusRepository, 8), 12))
            .map(ResultWrapper(StatusMapperFunction(statusRepository, 9), 13))
            .flatMapCompletable(SettingsFlatMapFunction(UserComponentFunction(this, 7), 14))
        }
      }

      // Completion of either branch yields the handler's Result, and an error from the chain is
      // replaced by the Result that the fallback builds from original.
      return@with workFlow
        .toSingle(ResultHandler(24))
        .onErrorReturn(e_2(original, 9))
    }
  }

  companion object {
    /**
     * One converter shared by all instances parses the input string.
     */
    @JvmField
    val converter = SettingsConverter()
  }
}

/*
 * Replaces all pending local notifications with one reminder built from a day model and reminder
 * option. The returned Completable cancels everything first, then builds and schedules the
 * notification, completing when scheduling does.
 */
package app.intro3

import app.notification.builder.ReminderNotificationBuilder
import app.resources2.ResourceReader
import caldelix.CaldeLixDayModel
import caldelix.IsUserEnrolledInIc3Variant
import io.reactivex.rxjava3.core.Completable
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler

class ReminderNotificationScheduler constructor(
  private val localNotificationScheduler: LocalNotificationScheduler,
  private val reminderNotificationBuilder: ReminderNotificationBuilder,
  private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
  private val stringProvider: ResourceReader
) {

  fun scheduleReminder(
    caldeLixDayModel: CaldeLixDayModel,
    reminderOption: ReminderOption
  ): Completable =
    localNotificationScheduler.cancelAll()
      .andThen(
        Completable.defer {
          // Deferred so the notification is built, and enrollment looked up, only after cancelAll
          // completes, anew on each subscription; blockingGet waits on the subscribing thread.
          val notification = reminderNotificationBuilder.create(
            caldeLixDayModel = caldeLixDayModel,
            reminderOption = reminderOption,
            isIcMoe = isUserEnrolledInIC3VariantUseCase.observeEnrollment().blockingGet(),
            stringProvider = stringProvider
          )

          // Only completion matters, so the scheduled result's value is dropped.
          localNotificationScheduler.schedule(listOf(notification)).ignoreElement()
        }
      )
}

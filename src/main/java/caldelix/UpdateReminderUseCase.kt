/*
 * Reschedules reminders from an optional CaldeLix day. With no day, it reads the reminder option
 * once and hands it to ReminderRescheduleFunction. With a day, it reads the scheduled CaldeLix day
 * once and hands it, with the new day, to CaldeLixReminderFunction.
 */
package caldelix

import reminders.options.CaldeLixReminderFunction
import reminders.options.ReminderRepository
import reminders.options.ReminderRescheduleFunction
import app.util.optional.Optional2
import org.quasania.android.data.home.reminders.ReminderOptionData
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class UpdateReminderUseCase(
  val reminderRepository: ReminderRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {
  override fun createCompletable(params: Any?): io.reactivex.rxjava3.core.Completable {
    // A null param selects the reschedule path; a non-null value of another type throws
    // ClassCastException.
    return updateReminder(params as CaldeLixDayModel?)
  }

  fun updateReminder(param: CaldeLixDayModel?): io.reactivex.rxjava3.core.Completable {
    val reminderRepository = this.reminderRepository
    if (param == null) {
      // firstOrError takes only the current cached value, so later changes do not trigger again;
      // if the stream completes empty, the Completable fails with NoSuchElementException.
      val reminders = reminderRepository.remindersCache.observe().firstOrError().map { it as Optional2<ReminderOptionData> }
      val optionFunction = ReminderRescheduleFunction(reminderRepository)
      return reminders.flatMapCompletable(optionFunction)
    }
    val scheduledDay = reminderRepository.scheduledCaldeLixDayCache.observe().firstOrError()
    // The function receives both the new day and the repository, so it can compare against the
    // scheduled day and write back.
    val scheduleFunction = CaldeLixReminderFunction(param, reminderRepository)
    return scheduledDay.flatMapCompletable(scheduleFunction)
  }
}

package caldelix

import reminders.options.ReminderOptionFunction
import reminders.options.ReminderRepository
import reminders.options.ReminderScheduleFunction
import app.scheduling.SchedulerProvider
import fitness.settings.RxConsumer
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class UpdateReminderUseCase(
  val reminderRepository: ReminderRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {
  override fun createCompletable(params: Any?): io.reactivex.rxjava3.core.Completable {
    return updateReminder(params as CaldeLixDayModel?)
  }

  /**
   * A null day means reminders are handled from the current reminder cache; otherwise the
   * scheduled-day cache is updated with this day. Both use only the first cached value.
   */
  fun updateReminder(param: CaldeLixDayModel?): io.reactivex.rxjava3.core.Completable {
    val reminderRepository = this.reminderRepository
    if (param == null) {
      val reminders = reminderRepository.remindersCache.observe().t()
      val optionFunction = ReminderOptionFunction(reminderRepository, 2)
      val consumer = RxConsumer(optionFunction, 25)
      return reminders.flatMapCompletable(consumer)
    }
    val scheduledDay = reminderRepository.scheduledCaldeLixDayCache.observe().t()
    val scheduleFunction = ReminderScheduleFunction(param, reminderRepository)
    val consumer = RxConsumer(scheduleFunction, 26)
    return scheduledDay.flatMapCompletable(consumer)
  }
}

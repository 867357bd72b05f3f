/*
 * Applies a reminder change in two steps. First, the presenter's showNotificationPermission runs
 * with the current enabled state and the requested flag; then the repository stores the flag and
 * the reminder option.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import notificationsettings.NotificationPresenter
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Optional
import app.util.optional.UseCase

class UpdateReminderUseCase @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Params?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Params?) =
        updateReminder(params!!)

    /**
     * first(Optional.EMPTY) falls back to an empty Optional if the enabled stream completes
     * without an item. defer keeps the repository write from starting until the first step
     * completes, and the write is skipped if that step fails.
     */
    fun updateReminder(params: Params): Completable =
            remoteNotificationSettingsRepository.observeNotificationsEnabled()
                .first(Optional.EMPTY)
                .flatMapCompletable { isEnabled ->
                    remoteNotificationSettingsRepository.showNotificationPermission(isEnabled, params.isEnabled)
                }
                .andThen(Completable.defer { reminderRepository.setMeditationReminderCompletable(params.isEnabled, params.reminderOption) })
}

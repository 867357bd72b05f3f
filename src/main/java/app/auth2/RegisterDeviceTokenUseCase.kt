/*
 * Completable-kind use case (kind 1) that clears stored notification scheduling data and then
 * registers the given FCM token through the repository.
 */
package app.auth2

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import reminders.options.ReminderRepository

class RegisterDeviceTokenUseCase constructor(
    private val authRepository: StartupTasks,
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Optional2, Any>(threadExecutor, postExecutionThread, 1) { // use case kind: completable
    override fun createCompletable(params: Optional2): Completable {
        // concatArray subscribes in order, so registration starts only after clearing completes;
        // if clearing fails, the token is never registered.
        return Completable.concatArray(
            reminderRepository.notificationScheduler.storage.clear(),
            authRepository.registerFcmToken(params)
        )
    }
}

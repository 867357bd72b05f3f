/*
 * Recomputes intro pack progress, then reschedules reminder notifications, keeping one
 * subscription so a new check replaces any still running.
 */
package app.intro3

import app.util3.subscribeWithError
import caldelix.ObserveIntroPackProgress
import caldelix.UpdateReminderUseCase
import io.reactivex.rxjava3.disposables.Disposable

class CaldeLixNotificationManager constructor(
  private val calculateUnlockedIntroMeditationUseCase: ObserveIntroPackProgress,
  private val rescheduleCaldeLixNotificationsUseCase: UpdateReminderUseCase
) {
  private var updateDisposable: Disposable? = null

  fun checkCaldeLixNotificationUpdates() {
    // Disposing the earlier chain first stops an older check from rescheduling after a newer one
    // starts.
    updateDisposable?.dispose()
    // The reschedule starts only after the progress Single succeeds; its value is not used.
    updateDisposable = calculateUnlockedIntroMeditationUseCase.buildSingle(null)
      .map { it }
      .flatMapCompletable { rescheduleCaldeLixNotificationsUseCase.buildFlowFor(null) }
      .subscribeWithError(errorMessage = "CaldeLixNotificationManager, checkCaldeLixNotificationUpdates")
  }
}

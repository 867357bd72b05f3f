/*
 * Runs one deferred operation chosen by the integer type code fixed at construction: call() casts
 * the stored input to the class that code expects and returns that branch's result, such as a
 * use-case result, a Flowable or a Completable. The input must match its code, or the cast throws
 * ClassCastException.
 */
package app.resetcontent.confirmation

import eventprocessing.ResetContentEventProcessor
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.Callable
import app.notification.local.LocalNotificationManager
import app.notifications.settings.NotificationSettingsState
import org.quasania.android.notifications.local.LocalNotificationReceiver
import storage.FileDirectoryHolder

class DeferredTaskCallable<T>(
  private val type: Int,
  private val input: T,
): Callable<Any> {
  override fun call(): Any {
    // Codes 0 to 5 pick fixed branches, and any other value, negatives included, reaches the else
    // branch.
    when (type) {
      0 -> {
        return (input as ResetContentEventProcessor).observeCoursesUseCase.execute(null)
      }
      // The installation attributes' marker file (moved into FileDirectoryHolder.single).
      1 -> {
        return (input as FileDirectoryHolder).single()
      }
      2 -> {
        return v_2.e(input as ArrayList<*>)
      }
      3 -> {
        return io.reactivex.rxjava3.core.Flowable.just(input as NotificationSettingsState)
      }
      4 -> {
        val updateSystemNotificationPresentedCompletable =
          (input as LocalNotificationManager).updateSystemNotificationCountUseCase.perform(null)

        return updateSystemNotificationPresentedCompletable
      }
      5 -> {
        val updateScheduledReminders =
          (input as LocalNotificationReceiver).reminderRepository.value.updateScheduledReminders()

        // fromSingle drops the Single's value, so the caller sees only completion or the error.
        return io.reactivex.rxjava3.core.Completable.fromSingle(updateScheduledReminders)
      }
      else -> {
        return (input as zt.j_2).b("firebase")
      }
    }
  }
}

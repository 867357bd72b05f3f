/*
 * Reacts when a remote binder dies, choosing the action by kind: kind 0 fails a service connection
 * record with a RemoteException, and any other kind posts a BackgroundTask to a media controller's
 * event handler.
 */
package app.binding

import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.service.task.BackgroundTask
import app.util4.MediaController2

internal class ServiceDeathRecipient(
    private val kind: Int,
    private val target: Any
  ) : IBinder.DeathRecipient {

  override fun binderDied() {
    when (kind) {
      0 -> {
        // The target's type has to match kind, or this cast throws ClassCastException.
        val serviceConnectionRecord = target as ServiceConnectionRecord
        if (Log.isLoggable("ServiceConnection", Log.WARN)) {
          Log.w("ServiceConnection", "Binder died for client:HealthData")
        }
        serviceConnectionRecord.fail(RemoteException("Binder died"))
      }
      else -> {
        val eventHandler = (target as MediaController2).eventHandler
        // The handler must be set when the binder dies, or the !! throws.
        eventHandler!!.post(
          BackgroundTask(2, eventHandler)
        )
      }
    }
  }
}

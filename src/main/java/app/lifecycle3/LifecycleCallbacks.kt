/*
 * Forwards each Android lifecycle event this observer receives to the matching callback passed in
 * by the caller, so a component can react to create, start, resume, pause, stop and destroy
 * without subclassing. It receives nothing until it is added as an observer of a Lifecycle.
 */
package app.lifecycle3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbacks(
  private val onCreate: () -> Unit,
  private val onStart: () -> Unit,
  private val onPause: () -> Unit,
  private val onResume: () -> Unit,
  private val onStop: () -> Unit,
  private val onDestroy: () -> Unit,
) : LifecycleEventObserver {

  /**
   * ON_ANY falls to the else branch.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> { onCreate.invoke() }
      Lifecycle.Event.ON_START -> { onStart.invoke() }
      Lifecycle.Event.ON_PAUSE -> { onPause.invoke() }
      Lifecycle.Event.ON_RESUME -> { onResume.invoke() }
      Lifecycle.Event.ON_STOP -> { onStop.invoke() }
      Lifecycle.Event.ON_DESTROY -> { onDestroy.invoke() }
      else -> Unit
    }
  }
}

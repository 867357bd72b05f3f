/*
 * Runnable that turns a WindowTracker's window listening off or on, by removing or adding its
 * callback in the shared lazy state, then unwrapping every tracked window or attaching to each
 * dispatcher view.
 */
package autocapture

import android.view.View
import android.view.Window
import java.util.LinkedHashMap
import ui.window.LazyHolder

/**
 * Disables the [WindowTracker] for kind 0 and enables it for any other kind.
 */
internal class LifecycleTask(
  private val owner: WindowTracker,
  private val kind: Int,
) : Runnable {
  override fun run() = when (kind) {
    0 -> {
      val tracker = owner
      tracker.enabled = false
      // Tracked windows are unwrapped from a copy of the keys, because unwrapCallback removes
      // entries from that same map while the loop runs.
      LazyHolder.lazyValue.value.listeners.remove(tracker.callback as ContentProgressDomainMapper)
      (tracker.windowCallbacks as LinkedHashMap<*, *>).keys.toList()
        .forEach { tracker.unwrapCallback(it as Window) }
    }

    else -> {
      val tracker = owner
      tracker.enabled = true
      val state = LazyHolder.lazyValue.value
      state.listeners.add(tracker.callback as ContentProgressDomainMapper)
      state.dispatcher.toList().forEach { view ->
        tracker.attachWindowListener(view as View)
      }
    }
  }
}

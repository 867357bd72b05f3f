/*
 * Runnable that attaches the tracker to a view's window when attached is true, otherwise unwraps
 * that window's callback if found.
 */
package autocapture

import android.view.View
import ui.window.findWindow

internal class ViewAttachTask(
  private val attached: Boolean,
  private val tracker: WindowTracker,
  private val view: View,
) : Runnable {
  override fun run() {
    val tracker = tracker
    val view = view

    if (attached) {
      tracker.attachWindowListener(view)
    } else {
      findWindow(view)?.let(tracker::unwrapCallback)
    }
  }
}

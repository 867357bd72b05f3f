/*
 * Searches a view tree breadth-first from an anchor, asking each locator in turn whether a view
 * matches the position. It returns the match from the last view visited, or null.
 */
package app.tracking.viewtarget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import callback.StringCallback
import kotlinx.coroutines.runBlocking
import locator.ViewTargetLocator
import kotlin.coroutines.EmptyCoroutineContext

internal fun findTarget(
  anchor: View,
  targetPosition: Pair<Float, Float>,
  viewTargetLocators: List<ViewTargetLocator>,
  logger: StringCallback,
): ViewTarget? {
  // The anchor itself is checked first, followed by its descendants level by level.
  val queue = ArrayDeque<View>().apply { addLast(anchor) }
  var result: ViewTarget? = null

  while (queue.isNotEmpty()) {
    val workingBox = try {
      queue.removeFirst()
    } catch (e: NoSuchElementException) {
      logger.onError("Unable to get view from queue")
      continue
    }

    // Only ViewGroups add children to the queue; leaf views add nothing.
    when (workingBox) {

      is ViewGroup -> workingBox.children.forEach { queue.add(it) }
    }

    try {
      // Every view in the hierarchy is checked; the last match in breadth-first order is kept.
      viewTargetLocators.any { locator ->
        val check = locator.create(workingBox, targetPosition)
        // any stops at the first locator that matches this view, so earlier locators win for that
        // view, while later views still overwrite the result.
        if (check != null) result = check
        check != null
      }
    } catch (e: ClassCastException) {
      // A cast failure from a locator is logged, and the traversal goes on with the next view.
      logger.onError("Error while locating target in view hierarchy: $e")
    }
  }

  return result
}

/**
 * Blocks the calling thread until the whole traversal finishes.
 */
fun View.findTargetBlocking(
  targetPosition: Pair<Float, Float>,
  viewTargetLocators: List<ViewTargetLocator>,
  logger: StringCallback,
): ViewTarget? =
  runBlocking(EmptyCoroutineContext) {
    findTarget(this@findTargetBlocking, targetPosition, viewTargetLocators, logger)
  }

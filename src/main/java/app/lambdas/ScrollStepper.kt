/*
 * Scrolls a Listener to an item index in steps, for either a Schedule list or a ContentPager. Each
 * loop round animates a signed distance and hands each frame's delta to onWarning, whose result
 * decides whether another round runs. A ScrollException ends the approach, and its value and
 * animation state drive a final settle through onSettleFrame, followed by jumpTo. isReachedTarget
 * and isInScope test the visible range against the target.
 */
package app.lambdas

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.quavevia.continuation.Listener
import app.quavevia.continuation.Schedule
import app.ui.pager.ContentPager
import kotlin.math.abs
import kotlin.math.max

val MAX_SPEED = 2500.dp
val MID_SPEED = 1500.dp
val MIN_SPEED = 50.dp

suspend fun Listener.animateToIndex(index: Int, height: Int, density: Density) {
  require(index >= 0) { "Index should be non-negative" }
  val maxSpeed = with(density) { MAX_SPEED.toPx() }
  val midSpeed = with(density) { MID_SPEED.toPx() }
  val minSpeed = with(density) { MIN_SPEED.toPx() }
  var isRunning = true
  var animatablePagerOffset = AnimationState(initialValue = 0f)
  var iteration = 1
  // Fixed for the whole scroll; step signs come from this flag, not from the sign of offsetOf.
  val scrollToRight = index > firstVisibleIndex

  try {
    // Target already visible: skip the approach and settle directly.
    if (isInScope(index)) {
      throw ScrollException(offsetOf(index), animatablePagerOffset)
    }

    while (isRunning) {
      val count = when (kind) {
        0 -> (target as Schedule).layoutInfo.itemCount
        else -> (target as ContentPager).pageCount
      }
      // With no items or pages the loop stops without settling or jumping.
      if (count <= 0) break

      val targetOffset = offsetOf(index)
      // Step length is the distance to the target, at least minSpeed and capped at maxSpeed. At
      // density 2, a distance of 30 px gives 100 and 8000 px gives 5000.
      val offset = if (abs(targetOffset) < maxSpeed) {
        val absSpeed = max(abs(targetOffset.toFloat()), minSpeed)
        when (scrollToRight) {
          true -> absSpeed
          else -> -absSpeed
        }
      }
      else {
        when (scrollToRight) {
          true -> maxSpeed
          else -> -maxSpeed
        }
      }
      // copy keeps the velocity, so each round continues the previous motion from value 0.
      animatablePagerOffset = animatablePagerOffset.copy(value = 0f)
      var previousValue = 0f
      animatablePagerOffset.animateTo(
        offset,
        sequentialAnimation = animatablePagerOffset.velocity != 0f
      ) {
        isRunning = onWarning(this, value - previousValue, index, offset, iteration, height, midSpeed,
          scrollToRight, animatablePagerOffset)
        previousValue = value
      }
      iteration++
    }
  }
  catch (e: ScrollException) {
    val settleState = e.animationState.copy(value = 0f)
    val settleTarget = e.value
    var previousValue = 0f
    settleState.animateTo(
      settleTarget,
      sequentialAnimation = settleState.velocity != 0f
    ) {
      previousValue = onSettleFrame(this, settleTarget, previousValue)
    }
    jumpTo(index)
  }
}

/**
 * True once the target is passed: moving right to index 5, first visible 5 at offset 12 counts,
 * but offset 0 does not.
 */
fun isReachedTarget(scrollToRight: Boolean, listener: Listener, index: Int): Boolean = when (scrollToRight) {
  true -> listener.firstVisibleIndex > index ||
    listener.firstVisibleIndex == index && listener.firstVisibleOffset > 0
  else -> listener.firstVisibleIndex < index ||
    listener.firstVisibleIndex == index && listener.firstVisibleOffset < 0
}

fun Listener.isInScope(index: Int): Boolean =
  index in firstVisibleIndex..lastVisibleIndex

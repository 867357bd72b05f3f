/*
 * Calls one of two placement functions on the target, with offsetAmount placed in a position and
 * sign chosen by the mode.
 */
package app.ui.player

import kotlin.Unit
import kotlin.jvm.functions.Function1
import x2.h1_2
import x2.i1_2

/** Places [offsetTarget] shifted by [offsetAmount]; [layoutMode] picks the axis and direction. */
class OffsetLayoutModifier(
  private val offsetTarget: i1_2,
  private val offsetAmount: Int,
  private val layoutMode: Int
) : Function1<h1_2, Unit> {

  override fun invoke(scope: h1_2) {
    // Modes 0 and 1 pass the same arguments. With offsetAmount 8: modes 0 and 1 call i with (-8,
    // 0), mode 2 calls f with (0, -8), mode 3 calls f with (-8, 0), and any other mode calls i
    // with (0, 8).
    when (layoutMode) {
      0 -> {
        h1_2.i(
          scope,
          offsetTarget,
          -offsetAmount,
          0
        )
      }
      1 -> {
        h1_2.i(
          scope,
          offsetTarget,
          -offsetAmount,
          0
        )
      }
      2 -> {
        h1_2.f(
          scope,
          offsetTarget,
          0,
          -offsetAmount
        )
      }
      3 -> {
        h1_2.f(
          scope,
          offsetTarget,
          -offsetAmount,
          0
        )
      }
      else -> {
        h1_2.i(
          scope,
          offsetTarget,
          0,
          offsetAmount
        )
      }
    }
  }
}

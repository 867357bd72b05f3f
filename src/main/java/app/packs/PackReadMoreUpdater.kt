/*
 * A function object whose variant selects one of three jobs. Variants 0 and 3 write into an a0_2
 * receiver through x_2: an int code (4 or 1), then the enabled flag, then the value. Variants 1
 * and 2 run the same SQL update, storing the flag as isReadMoreExtended for the pack whose id is
 * value. Any other variant logs the sync and returns an empty PinnedItemsResult.
 */
package app.packs

import h3.a0_2
import h3.x_2
import app.log.Logger2
import app.work.PinnedItemsResult

/**
 * Function object whose [variant] selects the step: semantics for a toggle, the
 * "read more extended" update of a pack, or logging of a synced statistics item.
 */
class PackReadMoreUpdater : Function1<Any?, Any> {
  @JvmField val variant: Int
  @JvmField val value: String
  @JvmField val enabled: Boolean

  /**
   * This constructor always sets variant 4, which reaches the else branch, so it only logs.
   */
  constructor(value: String, enabled: Boolean) {
    variant = 4
    this.value = value
    this.enabled = enabled
  }

  override fun invoke(p0: Any?): Any =
    when (variant) {
      0 -> {
        val receiver = p0 as a0_2
        x_2.j(receiver, 4)
        x_2.k(receiver, enabled)
        x_2.e(receiver, value)
        Unit
      }
      1 -> {
        // The Boolean is stored as an integer; for example, enabled=true binds 1 and false binds
        // 0.
        val flag = if (enabled) 1 else 0
        val packId = value
        val connection = p0 as gc.a
        val statement = connection.Y0("UPDATE pack SET isReadMoreExtended = ? WHERE id = ?")
        val flagValue = flag.toLong()
        try {
          statement.g(1, flagValue)
          statement.Z(2, packId)
          statement.U0()
        } finally {
          statement.close()
        }
        Unit
      }
      2 -> {
        val flag = if (enabled) 1 else 0
        val packId = value
        val connection = p0 as gc.a
        val statement = connection.Y0("UPDATE pack SET isReadMoreExtended = ? WHERE id = ?")
        val flagValue = flag.toLong()
        try {
          statement.g(1, flagValue)
          statement.Z(2, packId)
          statement.U0()
        } finally {
          statement.close()
        }
        Unit
      }
      3 -> {
        val receiver = p0 as a0_2
        x_2.j(receiver, 1)
        x_2.k(receiver, enabled)
        x_2.e(receiver, value)
        Unit
      }
      else -> {
        Logger2.instance.log("Successfully synced user statistics item " + value + " active=" + enabled)
        PinnedItemsResult.empty()
      }
    }

  /**
   * Variants outside 0 to 3 fall through to logging.
   */
  constructor(enabled: Boolean, value: String, variant: Int) {
    this.variant = variant
    this.enabled = enabled
    this.value = value
  }
}

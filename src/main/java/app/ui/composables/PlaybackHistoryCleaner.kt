/*
 * Runs one of two actions on the receiver, chosen by kind. Kind 0 sets config.a to amount * 4 and
 * pairs 0f, 10f and 0f with offset, offset + amount and offset + 2 * amount. With amount 100 and
 * offset 50, config.a becomes 400 and the points are 50, 150 and 250, with easing set only on the
 * first two. Other kinds run the delete.
 */
package app.ui.composables

import y.g0_2
import y.v_2

/**
 * Kind 0 fills a keyframes config; every other kind removes the playback history rows
 * selected by [amount] as LIMIT and [offset] as OFFSET.
 */
class PlaybackHistoryCleaner(
    val amount: Int,
    val offset: Int,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val config = receiver as g0_2<Float>
                config.a = amount * 4
                val easing = v_2.d
                config.a(0.0f, offset).b = easing
                config.a(10.0f, offset + amount).b = easing
                config.a(0.0f, amount * 2 + offset)
            }
            else -> {
                val connection = receiver as gc.a
                // Sorts rows with the newest playedAt first, skips offset of them and deletes up
                // to amount. For example, amount 10 with offset 20 removes the 21st to 30th most
                // recent rows.
                val statement = connection.Y0("\n        DELETE FROM playback_history\n        WHERE id IN (\n            SELECT id\n            FROM playback_history\n            ORDER BY playedAt DESC\n            LIMIT ?\n            OFFSET ?\n        )\n    ")
                try {
                    statement.g(1, amount.toLong())
                    statement.g(2, offset.toLong())
                    statement.U0()
                } finally {
                    // The statement is closed even when binding or executing it throws.
                    statement.close()
                }
            }
        }
    }
}

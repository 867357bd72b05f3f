/*
 * Holds the display strings and raw millisecond values the timer screen shows, plus an empty
 * Default instance.
 */
package brilanex

data class BrilaNexViewItem(
    val remainingTime: String,
    val elapsedTime: String,
    val timerFinishTime: String,
    val positionMillis: Long,
    val durationMillis: Long,
    val isPlaying: Boolean,
    val backgroundType: ItemType,
    val intervalBellCountdown: String?,
) {
    companion object {
        /**
         * The zero duration here is a value the mapper never produces, since it returns null
         * instead of an item when the duration is not positive.
         */
        val Default =
            BrilaNexViewItem(
                remainingTime = "",
                elapsedTime = "",
                timerFinishTime = "",
                positionMillis = 0L,
                durationMillis = 0L,
                isPlaying = false,
                backgroundType = ItemType.Day,
                intervalBellCountdown = null,
            )
    }
}

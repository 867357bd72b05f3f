/*
 * Picks a background from the device's current local hour: 6 to 14 gives Day, 15 to 20 gives Dusk,
 * and any other hour, such as 21 or 5, gives Night.
 */
package brilanex

import java.util.Calendar

interface TimeOfDayBackground {
    companion object {
        @JvmStatic
        fun forCurrentTime(): ItemType {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            return when (hour) {
                in 6..14 -> ItemType.Day
                in 15..20 -> ItemType.Dusk
                else -> ItemType.Night
            }
        }
    }
}

/*
 * Pairs an hour and minute with their display text; hashCode and toString are overridden, and
 * toString prints the name Time.
 */
package app.timesettings

data class TimeOfDay(
    val hour: Int,
    val text: String,
    val minute: Int,
) {
    /**
     * Combines hour, then minute, then text with multiplier 31, so it stays consistent with
     * equality over the same three fields.
     */
    override fun hashCode(): Int {
        var result = hour.hashCode()
        result = result * 31 + minute.hashCode()
        return result * 31 + text.hashCode()
    }

    override fun toString(): String = "Time(hour=$hour, minute=$minute, text=$text)"
}

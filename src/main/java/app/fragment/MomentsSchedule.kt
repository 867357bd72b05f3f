/*
 * Holds a moments schedule's optional start and end local times and its active flag.
 */
package app.fragment

data class MomentsSchedule(
    val startTimeLocal: String?,
    val endTimeLocal: String?,
    val isActive: Boolean?,
) {
    /**
     * Mixes isActive, startTimeLocal and endTimeLocal with a factor of 31, treating nulls as 0.
     * For example, isActive=true with the others null gives 1231*31*31 = 1182991.
     */
    override fun hashCode(): Int {
        var result = isActive?.hashCode() ?: 0
        result = result * 31 + (startTimeLocal?.hashCode() ?: 0)
        result = result * 31 + (endTimeLocal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Moments_schedule(is_active=$isActive, start_time_local=$startTimeLocal, end_time_local=$endTimeLocal)"
}

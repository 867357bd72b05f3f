/*
 * Bundles the daily active flag, today's image and an optional day model, printed under the label
 * Result.
 */
package app.agenda

import caldelix.CaldeLixDayModel
import app.util.optional.Optional

data class DailyState(
    val isDailyActive: Boolean,
    val todayImage: String,
    val course: Optional<CaldeLixDayModel>,
) {
    override fun toString(): String =
        "Result(isDailyActive=$isDailyActive, todayImage=$todayImage, course=$course)"
}

/*
 * Carries the outcome of one calendar week lookup: the tracking start instant, the set of
 * unavailable dates and four flags. The flags say whether the week is empty, reachable, blocked
 * from going back and cut off. All values are fixed at construction. Equality, hashing and the
 * text form cover all six fields, so two results with the same contents compare and hash alike.
 */
package app.calendar2

import kotlinx.datetime.Instant

public class CalendarWeekResult(
    dailyActivityTrackingStartDate: Instant,
    unavailableDates: Set<Instant>,
    isEmptyWeek: Boolean,
    isReachableWeek: Boolean,
    isPreviousWeekNavigationDisabled: Boolean,
    isDataCutOff: Boolean
) {
    /**
     * The fields are declared in a different order from the constructor. Callers that pass flags
     * by position must follow the constructor's order: empty, reachable, previous navigation
     * disabled, then cut off.
     */
    public val isDataCutOff: Boolean = isDataCutOff
    public val isEmptyWeek: Boolean = isEmptyWeek
    public val isPreviousWeekNavigationDisabled: Boolean = isPreviousWeekNavigationDisabled
    public val isReachableWeek: Boolean = isReachableWeek
    public val dailyActivityTrackingStartDate: Instant = dailyActivityTrackingStartDate
    public val unavailableDates: Set<Instant> = unavailableDates

    public override fun equals(`that`: Any?): Boolean {
        if (this === that) return true
        if (that !is CalendarWeekResult) return false
        val `other` = `that`

        if (dailyActivityTrackingStartDate != `other`.dailyActivityTrackingStartDate) return false

        // Set equality ignores order and implementation, so sets holding the same instants compare
        // equal.
        if (unavailableDates != `other`.unavailableDates) return false

        if (isEmptyWeek != `other`.isEmptyWeek) return false

        if (isReachableWeek != `other`.isReachableWeek) return false

        if (isPreviousWeekNavigationDisabled != `other`.isPreviousWeekNavigationDisabled) return false

        if (isDataCutOff != `other`.isDataCutOff) return false

        return true
    }

    public override fun hashCode(): Int {
        // Folds the fields in the same order as equals and multiplies by 31 between steps, so
        // equal results always hash equal.
        var `result` = this.dailyActivityTrackingStartDate.hashCode()
        `result` = 31 * `result` + this.unavailableDates.hashCode()
        `result` = 31 * `result` + this.isEmptyWeek.hashCode()
        `result` = 31 * `result` + this.isReachableWeek.hashCode()
        `result` = 31 * `result` + this.isPreviousWeekNavigationDisabled.hashCode()
        `result` = 31 * `result` + this.isDataCutOff.hashCode()
        return `result`
    }

    public override fun toString(): String {
        return "Result(dailyActivityTrackingStartDate=${this.dailyActivityTrackingStartDate}, unavailableDates=${this.unavailableDates}, isEmptyWeek=${this.isEmptyWeek}, isReachableWeek=${this.isReachableWeek}, isPreviousWeekNavigationDisabled=${this.isPreviousWeekNavigationDisabled}, isDataCutOff=${this.isDataCutOff})"
    }

}

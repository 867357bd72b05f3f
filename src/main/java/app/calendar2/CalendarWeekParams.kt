/*
 * Holds the input for one calendar week lookup: the week's start instant and an optional join
 * time. Equality and hashing cover both values.
 */
package app.calendar2

import kotlinx.datetime.Instant

public class CalendarWeekParams(
    weekStartDate: Instant,
    public val userJoinedAt: Instant?
) {
    public val weekStartDate: Instant = weekStartDate
    public override fun equals(`that`: Any?): Boolean {
        if (this === that) return true
        if (that !is CalendarWeekParams) return false
        val `other` = `that`

        if (weekStartDate != `other`.weekStartDate) return false

        if (userJoinedAt != `other`.userJoinedAt) return false

        return true
    }

    public override fun hashCode(): Int {
        var `result` = this.weekStartDate.hashCode()
        // A null userJoinedAt hashes to 0 through Kotlin's nullable hashCode extension, so a
        // missing join time still gives a stable hash.
        `result` = 31 * `result` + this.userJoinedAt.hashCode()
        return `result`
    }

    public override fun toString(): String {
        return "Params(weekStartDate=${this.weekStartDate}, userJoinedAt=${this.userJoinedAt})"
    }

}

/*
 * Holds the start and end instants of a range query, with equality, hashing and a text form over
 * both. Nothing here checks that the start comes before the end.
 */
package app.calendar2

import kotlinx.datetime.Instant

public class DateRangeParams(
    startDate: Instant,
    endDate: Instant
) {
    public val startDate: Instant = startDate
    public val endDate: Instant = endDate

    public override fun equals(`that`: Any?): Boolean {
        if (this === that) return true
        if (that !is DateRangeParams) return false
        val `other` = `that`

        if (startDate != `other`.startDate) return false

        if (this.endDate != `other`.endDate) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines start and then end with the factor 31, so swapping the two values usually
        // changes the hash.
        var `result` = this.startDate.hashCode()
        `result` = 31 * `result` + this.endDate.hashCode()
        return `result`
    }

    public override fun toString(): String {
        return "Params(startDate=${this.startDate}, endDate=${this.endDate})"
    }

}

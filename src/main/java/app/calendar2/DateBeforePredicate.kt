package app.calendar2

import kotlinx.datetime.Instant

class DateBeforePredicate(
    val id: Int,
    val date: Instant
) : kotlin.jvm.functions.Function1<Instant, Boolean> {
    // Both variants check whether the given date lies before [date].
    override fun invoke(p1: Instant): Boolean {
        // Both branches use the same strict comparison, so a date equal to the bound is never
        // reported as before it.
        return when (id) {
            0 -> p1.compareTo(date) < 0
            else -> p1.compareTo(date) < 0
        }
    }
}

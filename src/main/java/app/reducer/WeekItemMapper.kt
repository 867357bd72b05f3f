package app.reducer

import app.chart.ChartWeekViewItem
import chart.DayViewItem
import chart.EmptyWeekViewItem
import f10.p_2
import lambdas.SelectorLambda
import mapping.ViewItemMapper
import org.quasania.android.R
import strings.StringProvider

class WeekItemMapper(
    val stringProvider: StringProvider,
) : ViewItemMapper<Params, ChartWeekViewItem>() {

    override fun toViewItem(model: Params): ChartWeekViewItem {
        val weekStartDate = model.weekStartDate
        val availability = model.availability
        // The current-week check wins if both flags were set. Any other week, such as offset -3,
        // gets a start-to-end date range.
        val currentWeekText = when {
            model.isCurrentWeek -> stringProvider.getString(R.string.profile_calendar_week_this_week)
            model.isLastWeek -> stringProvider.getString(R.string.profile_calendar_week_last_week)
            else -> {
                // The end date is derived from the start with 6, the largest offset the day
                // markers below reach from weekStartDate.
                val weekEndDate = se.g_2.E(weekStartDate, 6, f10.k_2.a)
                val format = p_2.a(SelectorLambda(20))
                "${format.a(weekStartDate)} - ${format.a(weekEndDate)}"
            }
        }

        // An empty week returns early with blank totals, no day markers and an EmptyWeekViewItem
        // whose title includes the formatted availableFrom.
        if (availability.isEmpty) {
            val emptyTitle = stringProvider.getString(
                R.string.profile_calendar_week_empty_title,
                p_2.a(SelectorLambda(21)).a(availability.availableFrom),
            )
            return ChartWeekViewItem(
                currentWeekText,
                "",
                "",
                emptyList(),
                model.isCurrentWeek,
                availability.isFirstWeek,
                EmptyWeekViewItem(
                    emptyTitle,
                    stringProvider.getString(R.string.profile_calendar_week_empty_description),
                ),
            )
        }

        val today = l30.c_2.T(u20.a.z())
        // Converted to a set so each of the seven days gets a quick membership check.
        val daysWithData = model.entry.activeDays.toSet()
        // Integer division truncates, so 119 seconds give 1 minute and 59 seconds give 0.
        val totalMinutes = model.entry.totalSeconds / 60
        // Each day's date sits after weekStartDate by its distance from MONDAY in K's numbering,
        // so MONDAY itself gets the start date.
        val daysOfWeek = f10.l.c.map { day ->
            val date = se.g_2.E(weekStartDate, m8.h_2.K(day) - m8.h_2.K(f10.l.MONDAY), f10.k_2.a)
            // An unavailable day is never shown as active, even if it has data, and it is also
            // passed as not available.
            val isUnavailable = availability.unavailableDays.contains(date)
            // Two-letter label taken from the abbreviated day names, indexed by ISO day number.
            val label = (g10.k0_2.c.a[m8.h_2.K(day) - 1] as String).take(2)
            DayViewItem(
                label,
                !isUnavailable && daysWithData.contains(date),
                date == today,
                !isUnavailable,
            )
        }

        // Only a total of exactly 1 uses the singular string; 0 uses the plural.
        val minutesText = if (totalMinutes == 1L) {
            stringProvider.getString(R.string.profile_calendar_week_minute)
        } else {
            stringProvider.getString(R.string.profile_calendar_week_minutes)
        }
        return ChartWeekViewItem(
            currentWeekText,
            totalMinutes.toString(),
            minutesText,
            daysOfWeek,
            model.isCurrentWeek,
            availability.isFirstWeek,
            null,
        )
    }

    override fun toDomainModel(viewModel: ChartWeekViewItem): Params {
        // Every call throws, so this mapper cannot turn a card back into Params.
        throw UnsupportedOperationException("This operation is not supported")
    }
}

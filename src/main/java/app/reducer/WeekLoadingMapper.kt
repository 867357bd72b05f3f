/*
 * The class behaves as one of two functions chosen by kind. Its constructor fields are untyped and
 * cast inside invoke, so values that do not match the expected types for that kind fail with
 * ClassCastException. Kind 0 builds Params, maps them through the event processor's WeekItemMapper
 * and wraps the card in Loaded. Any other kind walks the children once, places each one using
 * parallel positions, and returns Unit.
 */
package app.reducer

import app.calendar2.CalendarWeekResult
import g0.x_2
import g0.z1_2
import java.io.Serializable
import app.weekly.WeeklyPlaybackEntryModel
import kotlinx.datetime.Instant as Timestamp
import app.week.WeekRange
import x2.h1_2
import x2.i1_2
import x2.r0_2
import x2.r_2

/**
 * Kind 0 maps a week entry to the [Loaded] state; every other kind places measured
 * children at the given positions.
 */
class WeekLoadingMapper(
    val first: Any?,
    val second: Any?,
    val amount: Int,
    val third: Any?,
    val extra: Serializable?,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val eventProcessor = first as TrendsCalendarEventProcessor
                val weekRange = second as WeekRange
                val availability = third as CalendarWeekResult
                val userJoinedAt = extra as Timestamp?
                val entry = argument as WeeklyPlaybackEntryModel
                // The processor's mapper must be a WeekItemMapper, or this cast throws.
                val domainMapper = eventProcessor.mapper as WeekItemMapper
                // amount is the week offset. An offset of 0 marks the current week and -1 the last
                // week, while -2 marks neither and leads to a date-range heading.
                val weekOffset = amount
                val viewItem = domainMapper.toViewItem(
                    Params(entry, weekRange.startDate, weekOffset == 0, weekOffset == -1, availability)
                )
                return Loaded(viewItem, weekOffset, userJoinedAt)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<i1_2?>
                val policy = second as x_2
                val measureScope: r_2 = third as r0_2
                val positions = extra as IntArray
                // positions is read in step with placeables, so it needs at least as many entries
                // as there are children.
                val scope = argument as h1_2
                var index = 0
                for (placeable in placeables) {
                    val nextIndex = index + 1
                    // A child whose parent data is not z1_2 gets no alignment and falls back to
                    // policy.b below.
                    val parentData = placeable!!.E() as? z1_2
                    val layoutDirection = measureScope.layoutDirection
                    val alignment = parentData?.c
                    // amount is passed to both alignment calls as the cross-axis size.
                    val crossAxisSize = amount
                    h1_2.f(
                        scope,
                        placeable,
                        if (alignment != null) {
                            alignment.i(crossAxisSize, placeable.a_2, layoutDirection)
                        } else {
                            policy.b.a(placeable.a_2, crossAxisSize, layoutDirection)
                        },
                        positions[index]
                    )
                    index = nextIndex
                }
                // Kinds other than 0 produce no value, only the placements made above.
                return Unit
            }
        }
    }
}

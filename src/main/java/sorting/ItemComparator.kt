package sorting

import app.content.target.PackTarget
import app.content.target.PlaylistTarget
import app.content.target.ProgramTarget
import app.content.target.TimelineSource
import app.ordering.OrderUtil
import java.util.Comparator
import java.util.Locale

/**
 * Compares content items by title ignoring case (mode 0), by start date with the newest
 * first (mode 1), or by their first available date with the newest first (other modes).
 */
internal class ItemComparator(
  private val mode: Int,
) : Comparator<Any> {
  /**
   * Mode 0 compares o1 before o2, so titles sort ascending. The other modes pass o2 first, so
   * newer values sort first.
   */
  override fun compare(o1: Any?, o2: Any?): Int {
    when (mode) {
      0 -> {
        // Locale.ROOT keeps the case folding independent of the device locale.
        val s2 = (o1 as TimelineSource).title.lowercase(Locale.ROOT)
        val s1 = (o2 as TimelineSource).title.lowercase(Locale.ROOT)
        return OrderUtil.compareNullable(s2, s1)
      }

      1 -> {
        return OrderUtil.compareNullable(
          (o2 as TimelineSource).startDate,
          (o1 as TimelineSource).startDate,
        )
      }

      else -> {
        val second = o2 as TimelineSource
        // Each item takes the first non-null of earliestDate, startDate, endDate, then the
        // playlist timestamp for a PlaylistTarget. The date is null when all of these are null.
        val j2 = listOfNotNull(
          second.earliestDate,
          second.startDate,
          second.endDate,
          when (second) {
            is PackTarget -> null
            is PlaylistTarget -> second.playlist.timestamp
            is ProgramTarget -> null
          },
        ).firstOrNull()

        val first = o1 as TimelineSource
        val j1 = listOfNotNull(
          first.earliestDate,
          first.startDate,
          first.endDate,
          when (first) {
            is PackTarget -> null
            is PlaylistTarget -> first.playlist.timestamp
            is ProgramTarget -> null
          },
        ).firstOrNull()

        return OrderUtil.compareNullable(j2, j1)
      }
    }
  }
}

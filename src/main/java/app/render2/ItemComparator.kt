/*
 * Orders several unrelated item types with one Comparator, chosen by an integer kind fixed at
 * construction. compare handles most kinds and passes the rest to ascendingOrder, which treats any
 * unlisted kind as Long values. Each branch casts both arguments to the type it expects, so a kind
 * and value that do not match throw ClassCastException. The companion keeps shared instances for
 * two kinds.
 */
package app.render2

import app.bookmark2.BookmarkedItem
import app.bookmark3.BookmarkItem
import app.calendar.SectionItem
import app.backgroundaudio2.BackgroundAudioDataModel
import app.category.PackModel
import app.chart4.LegendEntry
import app.content.model.AuthorModel
import app.feed.FeedEntry
import app.notification.ScheduledNotificationModel
import app.ranking.Ranked
import app.reflection2.Teacher
import app.sorting.Sortable
import app.sorting.TimedItem
import app.tooltip.ContentProgress
import app.versioning.Versioned
import android.view.View
import com.google.android.gms.common.api.Scope
import java.io.File

class ItemComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(val1: Any, val2: Any): Int {
        // kind selects the comparison; descending orders swap the operands
        return when (kind) {
            6 -> {
                // Keys must be comparable to each other, and keys of different types fail at
                // compareTo.
                val left = val1 as Map.Entry<Comparable<*>, *>
                val right = val2 as Map.Entry<Comparable<*>, *>
                @Suppress("UNCHECKED_CAST")
                (left.key as Comparable<Any>).compareTo(right.key as Comparable<Any>)
            }
            8 -> (val1 as Versioned).compareVersion(val2 as Versioned)
            24 -> (val1 as Long).compareTo(val2 as Long)
            // Gives an explicit three-way result: timestamps 5 and 9 give -1, and equal timestamps
            // give 0.
            1 -> {
                val left = (val1 as TimedItem).timestamp
                val right = (val2 as TimedItem).timestamp
                when {
                    left < right -> -1
                    left == right -> 0
                    else -> 1
                }
            }
            15 -> (val1 as Pair<Int, *>).first.compareTo((val2 as Pair<Int, *>).first)
            // compareValues places a null key before any non-null key.
            4 -> compareValues((val1 as Sortable).sortKey(), (val2 as Sortable).sortKey())
            16 -> (val1 as Collection<*>).size.compareTo((val2 as Collection<*>).size)
            10 -> compareValues((val1 as FeedEntry).id, (val2 as FeedEntry).id)
            9 -> compareValues((val1 as File).name, (val2 as File).name)
            // false sorts before true, so items that are not ContentProgress come before those
            // that are.
            0 -> compareValues(val1 is ContentProgress, val2 is ContentProgress)
            19, 20, 21 -> compareValues((val1 as PackModel).number, (val2 as PackModel).number)
            22 -> compareValues((val1 as AuthorModel).name.lowercase(), (val2 as AuthorModel).name.lowercase())
            23 -> compareValues((val1 as BackgroundAudioDataModel).index, (val2 as BackgroundAudioDataModel).index)
            // The operands are swapped, so positions 2 and 5 give a positive result and higher
            // positions sort first.
            18 -> compareValues((val2 as LegendEntry).position, (val1 as LegendEntry).position)
            5 -> compareValues((val1 as SectionItem).type.ordinal, (val2 as SectionItem).type.ordinal)
            // Same comparison as kind 14 in ascendingOrder.
            13 -> (val1 as Scope).b.compareTo((val2 as Scope).b)
            else -> ascendingOrder(val1, val2, kind)
        }
    }

    private fun ascendingOrder(val1: Any, val2: Any, kind: Int): Int {
        return when (kind) {
            11 -> compareValues((val1 as ScheduledNotificationModel).details.time, (val2 as ScheduledNotificationModel).details.time)
            7 -> compareValues((val2 as BookmarkedItem).sortDate(), (val1 as BookmarkedItem).sortDate())
            // Plain difference of top coordinates, so the view with the smaller top sorts first.
            17 -> (val1 as View).top - (val2 as View).top
            // Ranks 2 and 7 give 7-2=5, so the higher rank sorts first.
            3 -> (val2 as Ranked).rank() - (val1 as Ranked).rank()
            2 -> compareValues((val2 as BookmarkItem).id, (val1 as BookmarkItem).id)
            14 -> (val1 as Scope).b.compareTo((val2 as Scope).b)
            12 -> compareValues((val1 as Teacher).name.lowercase(), (val2 as Teacher).name.lowercase())
            else -> (val1 as Long).compareTo(val2 as Long)
        }
    }

    companion object {
        /**
         * Reusable instances for kinds 13 and 24.
         */
        val scopeComparator = ItemComparator(13)
        val longComparator = ItemComparator(24)
    }
}

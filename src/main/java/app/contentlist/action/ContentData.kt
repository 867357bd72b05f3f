/*
 * Snapshot from ActionHandler index 0 holding the processed and original lists, player mode,
 * chosen filter and sort, and the IC3 flag.
 */
package app.contentlist.action

import app.course.details.PlayerMode
import app.sorting2.SortingOptionViewItem
import app.util.optional.Optional2

data class Data(
    val processedContent: List<Any>,
    val originalContent: List<Any>,
    val playerMode: PlayerMode,
    val selectedFilter: Optional2<*>,
    val selectedSort: SortingOptionViewItem,
    val isIc3Experiment: Boolean,
)

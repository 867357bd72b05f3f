/*
 * Builds one unlock dialog item for each part in a series whose preceding part is not finished.
 * For such a part, it gathers every earlier unfinished part and puts their 1-based numbers into
 * localized title, body and button strings. The result lines up index for index with the input,
 * with null where no dialog is needed.
 */
package app.tortafen

import app.resources2.ResourceReader
import org.quasania.android.R
import fenvevia.ProgressStatus
import fenvevia.FenveViaViewItem

class TortaFenViewItemMapper (
    private val stringProvider: ResourceReader
) {

    /**
     * Returns a list the same size as series, and the first part always maps to null. Example: for
     * Finished, InProgress, Finished, Finished, only index 2 gets an item, listing part 2 as the
     * one that blocks part 3.
     */
    fun mapToViewItems(series: ArrayList<FenveViaViewItem>): ArrayList<TortaFenViewItem?> {
        val viewItems = arrayListOf<TortaFenViewItem?>()

        series.forEachIndexed { index, item ->
            val partNumber = index + 1

            // A part needs unlocking only when the part right before it is not finished yet
            var viewItem: TortaFenViewItem? = null
            if (index > 0 && series[index - 1].progressStatus != ProgressStatus.Finished) {
                val incompletePartIds = arrayListOf<String>()
                val incompletePartNumbers = arrayListOf<Int>()

                for (i in 0 until index) {
                    val partBefore = series[i]
                    if (partBefore.progressStatus != ProgressStatus.Finished) {
                        incompletePartIds.add(partBefore.id)
                        incompletePartNumbers.add(i+1)
                    }
                }

                // The list is never empty here, because the previous part is unfinished. A single
                // part uses the single-number string; otherwise the numbers are joined, so [1, 2]
                // becomes "1 and 2".
                val body = if (incompletePartNumbers.size == 1) {
                    stringProvider.getFormattedString(
                        R.string.ic3_unlock_part_body_single,
                        incompletePartNumbers.single(),
                        partNumber
                    )
                } else {
                    stringProvider.getFormattedString(
                        R.string.ic3_unlock_part_body_multiple,
                        incompletePartNumbers.joinToString(separator = " and ", transform = { it.toString() }),
                        partNumber
                    )
                }

                viewItem = TortaFenViewItem(
                    title = stringProvider.getFormattedString(
                        R.string.ic3_unlock_part_title,
                        partNumber
                    ),
                    body = body,
                    confirmButtonTitle = stringProvider.getString(R.string.ic3_unlock_confirm),
                    cancelButtonTitle = stringProvider.getString(R.string.ic3_unlock_cancel),
                    incompletePartIds = incompletePartIds
                )
            }
            // Null is added too, which keeps each position aligned with series.
            viewItems.add(viewItem)
        }
        return viewItems
    }
}

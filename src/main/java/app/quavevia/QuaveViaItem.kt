/*
 * Emits one PaddedDeepLinkRow per entry of item, with an intent from its deep link and padding
 * chosen by the entry's position.
 */
package app.quavevia

import androidx.compose.runtime.Composable
import app.ui.typography.CustomDimensions
import widgetintents.QuaveViaItem2Intent

/**
 * List entries for the pinned items; the last entry uses the closing spacing.
 */
@Composable
fun QuaveViaItem(
    item: List<QuaveViaItem2>,
    data: QuaveViaData,
    intents: QuaveViaItem2Intent,
    ribbonSpacingCompensation: CustomDimensions
) {
    item.forEachIndexed { itemIndex, item ->
        val isLast = itemIndex == data.items.lastIndex

        // The entry whose index equals data.items.lastIndex gets edge, any other gets md; with
        // three data items, only index 2 gets edge.
        val rowPadding = if (isLast) {
            ribbonSpacingCompensation.edge
        } else {
            ribbonSpacingCompensation.md
        }

        PaddedDeepLinkRow(
            padding = rowPadding,
            value = item,
            item = intents.of(item.deepLinkUrl)
        )
    }
}

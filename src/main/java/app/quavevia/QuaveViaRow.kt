/*
 * Draws each entry of data.items as an iconSize DeepLinkRow with its deep-link intent, spacing
 * entries apart with md-wide spacers.
 */
package app.quavevia

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import app.ui.typography.CustomDimensions
import widgetintents.QuaveViaItem2Intent

/**
 * Widget row with the pinned items, separated by spacers
 */
@Composable
fun QuaveViaRow(
    data: QuaveViaData,
    iconSize: Dp,
    intents: QuaveViaItem2Intent,
    maxItems: Int,
    paddingVerticalCompensation: CustomDimensions
) {
    data.items.forEachIndexed { index, item ->
        DeepLinkRow(
            value = item,
            size = iconSize,
            item = intents.of(item.deepLinkUrl)
        )

        // With maxItems 3, indices 0 and 1 get a spacer and index 2 none; entries past that point
        // are still drawn, without spacers.
        if (index < maxItems - 1) {
            Spacer(modifier = GlanceModifier.width(paddingVerticalCompensation.md))
        }
    }
}

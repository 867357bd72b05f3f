/*
 * Renders the widget body: ScreenSection shows the title, then a full-width Box centers one Row
 * filled by QuaveViaRow, which gets every other parameter unchanged.
 */
package app.quavevia

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import app.ui.typography.CustomDimensions
import widgetintents.QuaveViaItem2Intent

/**
 * Widget content: the title followed by the row of pinned items
 */
@Composable
fun QuaveViaColumn(
    title: String,
    data: QuaveViaData,
    iconSize: Dp,
    intents: QuaveViaItem2Intent,
    maxItems: Int,
    colors: CustomDimensions
) {
    ScreenSection(title)

    // Filling the width lets Alignment.Center place the row in the middle of the widget rather
    // than at its start.
    Box(
        modifier = GlanceModifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row {
            QuaveViaRow(
                data = data,
                iconSize = iconSize,
                intents = intents,
                maxItems = maxItems,
                paddingVerticalCompensation = colors
            )
        }
    }
}

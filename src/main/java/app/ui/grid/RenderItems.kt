/*
 * Lays out icon tiles in a grid. The items keep their list index through chunking into rows of
 * `columns`, each tile shares its row's width equally, and a click reports the tile's original
 * index.
 */
package app.ui.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.Spacing
import ui.icon.IconConfig

/**
 * [items] as tiles, [columns] to a row, under an optional [header]; a click hands on the tile's position in [items].
 * A checked tile is drawn raised in the accent colour; a tile's subtitle shows under its name.
 */
@Composable
fun renderItems(
    header: String?,
    onItemClicked: (Int) -> Unit,
    items: List<IconConfig>,
    spacing: Spacing,
    columns: Int,
    fillHeight: Boolean,
) {
    val colors = LocalColors.current
    // Half of `spacing.size` is the gap both between rows and between tiles, so the grid's gaps
    // match; 16.dp spacing gives 8.dp gaps.
    Column(verticalArrangement = Arrangement.spacedBy(spacing.size / 2)) {
        header?.let { Text(it, style = LocalTypography.current.body, color = colors.textPrimary) }
        // Indexing before chunking keeps positions across rows: 5 items at 3 columns give rows
        // [0,1,2] and [3,4], so the second row reports 3 and 4, not 0 and 1. `chunked` throws when
        // `columns` is zero or negative.
        items.withIndex().chunked(columns).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.size / 2)) {
                // `weight(1f)` splits a row only among the tiles present, so a short last row's
                // tiles grow wider. A tile whose `clickable` is false ignores taps.
                row.forEach { (index, item) ->
                    Surface(
                        color = if (item.checked) colors.accent else colors.backgroundVariant,
                        shadowElevation = if (item.checked) 4.dp else 0.dp,
                        modifier = Modifier
                            .weight(1f)
                            .semantics { contentDescription = item.contentDescription; selected = item.checked }
                            .clickable(enabled = item.clickable) { onItemClicked(index) },
                    ) {
                        // `fillHeight` only changes the inner padding, from 12.dp to 24.dp.
                        Column(Modifier.padding(if (fillHeight) 24.dp else 12.dp)) {
                            Text(item.name, style = LocalTypography.current.body, color = colors.textPrimary)
                            item.subtitle?.let { Text(it, style = LocalTypography.current.body, color = colors.textSecondary) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Lays out a horizontal bar whose tab strip fills the row's remaining width. The strip's measured
 * pixel width is converted to dp with the current density and stored in remembered state.
 */
package ui.controls2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun TabBar(
    modifier: Modifier,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    tabs: List<TabBarViewItem>,
    variant: TabBarVariant,
    onDismiss: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Survives recompositions and stays 0.dp until the strip is first measured.
    var tabStripWidth by remember { mutableStateOf(0.dp) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the strip whatever width the row has left.
        Box(modifier = Modifier.weight(1f)) {
            TabStrip(
                modifier = Modifier.onSizeChanged { size ->
                    tabStripWidth = with(density) { size.width.toDp() }
                },
                onTabSelected = onTabSelected,
                selectedIndex = selectedIndex,
                variant = variant,
                tabs = tabs,
            )
        }
    }
}

package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalTypography

/**
 * A sheet's header: its [title], a segmented control over [tabs] with [selectedIndex] picked ([onTabSelected] gets the
 * picked position), then [subtitle] or [description] under it; [centered] puts the texts' block in the middle.
 */
@Composable
fun SegmentedHeader(
    title: String,
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    subtitle: String?,
    description: String?,
    centered: Boolean,
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    Column(
        Modifier.padding(horizontal = 24.dp, vertical = if (centered) 16.dp else 8.dp),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Text(title, style = typography.headline, color = colors.textPrimary)
        TabRow(selectedTabIndex = selectedIndex, modifier = Modifier.padding(vertical = 8.dp)) {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selectedIndex, onClick = { onTabSelected(index) }, text = { Text(tab) })
            }
        }
        (subtitle ?: description)?.let { Text(it, style = typography.body, color = colors.textSecondary) }
    }
}

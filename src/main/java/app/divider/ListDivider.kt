package app.divider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/**
 * The thin line between the rows of a list, inside the given padding.
 */
@Composable
fun ListDivider(padding: PaddingValues = PaddingValues()) {
    HorizontalDivider(Modifier.padding(padding), color = LocalAppColors.current.border)
}

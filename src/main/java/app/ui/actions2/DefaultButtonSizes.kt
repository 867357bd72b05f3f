/*
 * Holds a button's default measurements as one data class implementing ButtonSizes: 52dp tall,
 * 24dp icons, 16dp horizontal padding, 8dp spacing, and zero minimum and loading widths.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DefaultButtonSizes(
    override val iconSize: Dp = 24.dp,
    override val borderSize: BorderSize = StandardBorder,
    override val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    override val spacing: Dp = 8.dp,
    override val minWidth: Dp = 0.dp,
    override val loadingWidth: Dp = 0.dp,
    override val height: Dp = 52.dp,
) : ButtonSizes

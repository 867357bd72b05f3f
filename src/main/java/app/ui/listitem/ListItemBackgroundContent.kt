/*
 * Returns a composable lambda run inside a BoxScope: it lays out a full-width Column, then a Row
 * with an optional icon and a one-line title, then an optional subtitle. The Column's modifier
 * chain passes placement == ListItem.BoundingBox as the condition to conditional, together with
 * the shaped theme background from conditionalModifier. That background comes before padding in
 * the chain, so it covers the padded area too. Vertical and horizontal gaps come from
 * LocalAppSpacing.
 */
package app.ui.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.LocalAppColors
import app.ui.card.ListItem
import app.ui.modifier.conditional
import app.ui.typography.LocalAppSpacing
import app.theme.LocalAppTypography

// Content passed to ListItemBackground: a row with an optional icon and a single-line title,
// followed by an optional subtitle. The bounding-box placement also paints a shaped background.
fun listItemBackgroundContent(
    modifier: Modifier,
    placement: ListItem,
    padding: PaddingValues,
    background: Shape,
    subtitle: String?,
    icon: Painter?,
    title: String,
    iconSize: Dp
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .conditional(placement == ListItem.BoundingBox, conditionalModifier(background))
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.verticalSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Icon and title are centered vertically and separated by the theme's horizontal spacing.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.horizontalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, the title starts at the row's edge, and spacedBy adds no gap because
            // the row has only one child.
            if (icon != null) {
                // A null contentDescription marks the icon as decorative for accessibility.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = LocalAppColors.current.iconTint
                )
            }

            // weight(1f, true) gives the title whatever width the icon leaves, so a long title is
            // cut with an ellipsis on one line.
            Text(
                text = title,
                modifier = Modifier.weight(1f, true),
                color = LocalAppColors.current.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.titleStyle
            )
        }

        // A null subtitle adds no child, so no vertical spacing is added below the row.
        subtitle?.let {
            // The subtitle has no maxLines limit, so it can wrap onto several lines.
            Text(
                text = it,
                color = LocalAppColors.current.subtitleColor,
                style = LocalAppTypography.current.subtitleStyle
            )
        }
    }
}

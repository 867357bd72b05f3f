/*
 * Renders a chart card from a ChartViewItem: a header with title, description and an options menu,
 * then a pie chart with a legend of labelled percentages. ChartSection picks one of two layouts
 * based on the system font scale and passes both the same segment list built from
 * viewItem.sections. Both layouts share LegendList and LegendItem, and both use the composable
 * color extension at the bottom. That way each pie slice and its legend dot get the same theme
 * color. Test tags are set on the card, header texts, pie and percentage rows.
 */
package app.chart4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import org.quasania.android.R
import app.async.ChartOptionsMenu
import ps0.PieChart
import app.theme.AppTheme
import app.ui.actions2.ButtonSize
import app.ui.actions2.ButtonStyle
import app.ui.actions2.ButtonVariant
import app.ui.actions2.IconButton
import app.theme.LocalDimens
import app.theme.LocalTypography
import ui.progress.Segment

/**
 * Shared by the horizontal and vertical layouts, so the pie has the same size whichever layout the
 * font scale picks.
 */
val pieSize = 100.dp

@Composable
fun ChartSection(
    modifier: Modifier,
    viewItem: ChartViewItem,
    onEnableToggle: () -> Unit,
    onHelpClick: () -> Unit,
) {
    // An empty sections list still draws the pie, just with no segments, and makes both layouts
    // show viewItem.emptyMessage instead of the legend.
    val isEmpty = viewItem.sections.isEmpty()
    val fontScale = LocalConfiguration.current.fontScale
    // For example, a font scale of 1.3 keeps the side-by-side layout, while 1.5 or more switches
    // to the stacked one.
    val isLargeFont = fontScale >= 1.5f

    // Only the pie segments are sorted largest value first; the legend receives viewItem.sections
    // in their original order, so the two orders can differ.
    val segments = viewItem.sections
        .sortedByDescending { it.value }
        .map { entry ->
            Segment(
                value = entry.value,
                color = entry.label.color
            )
        }

    Column(
        modifier = modifier
            .testTag("chartSections")
            .background(
                LocalColors.current.surface,
                RoundedCornerShape(LocalDimens.current.spacingL)
            )
            .border(
                LocalDimens.current.borderWidth,
                LocalColors.current.border,
                RoundedCornerShape(LocalDimens.current.spacingL)
            )
    ) {
        Header(
            title = viewItem.title,
            description = viewItem.description,
            onEnableToggle = onEnableToggle,
            onHelpClick = onHelpClick
        )
        // Together with the matching spacer after the chart, this splits any extra height of the
        // column evenly, centering the chart vertically below the header.
        Spacer(modifier = Modifier.weight(1f))
        // With large font scales the legend goes below the pie chart instead of beside it
        if (isLargeFont) {
            PieChartWithLegendVertical(
                viewItem = viewItem,
                segments = segments,
                isEmpty = isEmpty
            )
        } else {
            PieChartWithLegend(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                viewItem = viewItem,
                segments = segments,
                isEmpty = isEmpty
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun Header(
    title: String,
    description: String,
    onEnableToggle: () -> Unit,
    onHelpClick: () -> Unit
) {
    // The title column takes the remaining width through weight(1f), so the options button keeps
    // its own size at the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.spacingXl),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = AppTheme.dimens.spacingS,
                    top = AppTheme.dimens.spacingM,
                    bottom = AppTheme.dimens.spacingL
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingXxl)
        ) {
            // The title is cut to one line with an ellipsis, while the description below may wrap
            // to any number of lines.
            Text(
                text = title,
                modifier = Modifier.testTag("chartTitle"),
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = description,
                modifier = Modifier.testTag("chartDescription"),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
        }
        Box(contentAlignment = Alignment.TopEnd) {
            // rememberSaveable keeps the open or closed menu state across recreation, such as a
            // configuration change.
            val menuExpanded = rememberSaveable { mutableStateOf(false) }
            IconButton(
                modifier = Modifier
                    .padding(end = AppTheme.dimens.spacingXl)
                    .testTag("chartMoreOption"),
                painter = painterResource(R.drawable.ic_three_dots_horizontal),
                onClick = {
                    onHelpClick()
                    menuExpanded.value = true
                },
                size = ButtonSize.XL,
                variant = ButtonVariant.Medium,
                style = ButtonStyle.Ghost
            )
            ChartOptionsMenu(
                menuExpanded.value,
                { menuExpanded.value = false },
                onEnableToggle
            )
        }
    }
}

@Composable
fun PieChartWithLegend(
    modifier: Modifier,
    viewItem: ChartViewItem,
    segments: List<Segment>,
    isEmpty: Boolean
) {
    // The two padding calls add up, so the bottom inset is spacingXxs plus spacingL. widthIn caps
    // the row at 500 dp on wide screens.
    Row(
        modifier = modifier
            .widthIn(max = 500.dp)
            .padding(
                horizontal = LocalDimens.current.spacingXs,
                vertical = LocalDimens.current.spacingXxs
            )
            .padding(bottom = LocalDimens.current.spacingL),
        horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PieChart(
            modifier = Modifier
                .size(pieSize)
                .testTag("pieChart"),
            segments = segments
        )
        if (isEmpty) {
            Text(
                text = viewItem.emptyMessage,
                style = LocalTypography.current.bodyMedium,
                color = LocalColors.current.textTertiary
            )
        } else {
            // weight(1f) gives the legend all the row width left after the fixed-size pie and the
            // spacing.
            LegendList(
                items = viewItem.sections,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun LegendItem(item: LegendEntry) {
    // Used as an expression without an else branch, this when must list every ChartSectionType.
    // Adding a type fails to compile until it is handled here and in the label and color mappings.
    val percentTag = when (item.label) {
        ChartSectionType.Practice -> "practicePercent"
        ChartSectionType.Theory -> "theoryPercent"
        ChartSectionType.Life -> "lifePercent"
        ChartSectionType.Conversations -> "conversationsPercent"
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row is weighted so it shrinks before the percentage text does. Because the
        // label inside is weighted too, a long label is ellipsized rather than pushing the
        // percentage out.
        Row(
            modifier = Modifier
                .weight(1f)
                .testTag(percentTag),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot is spacingL square, clipped to a circle and filled with the same color the
            // pie uses for this type.
            Box(
                modifier = Modifier
                    .size(LocalDimens.current.spacingL)
                    .clip(CircleShape)
                    .background(item.label.color)
            )
            val label = when (item.label) {
                ChartSectionType.Practice -> stringResource(R.string.chart_section_practice)
                ChartSectionType.Theory -> stringResource(R.string.chart_section_theory)
                ChartSectionType.Life -> stringResource(R.string.chart_section_life)
                ChartSectionType.Conversations -> stringResource(R.string.chart_section_conversations)
            }
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = LocalTypography.current.bodyMedium,
                color = LocalColors.current.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The percentage is shown exactly as the preformatted string in the entry; no number
        // formatting happens here.
        Text(
            text = item.percentage,
            modifier = Modifier.testTag(percentTag),
            style = LocalTypography.current.bodyMedium,
            color = LocalColors.current.textSecondary
        )
    }
}

@Composable
fun LegendList(
    items: List<LegendEntry>,
    modifier: Modifier
) {
    // Items keep the order of the list they are given; an empty list renders an empty column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingL)
    ) {
        items.forEach { item ->
            LegendItem(item)
        }
    }
}

@Composable
fun PieChartWithLegendVertical(
    viewItem: ChartViewItem,
    segments: List<Segment>,
    isEmpty: Boolean
) {
    // Stacked version used for large font scales: the pie sits above the legend, with the same
    // paddings and the same empty-state handling as the horizontal layout.
    Column(
        modifier = Modifier
            .padding(
                horizontal = LocalDimens.current.spacingXs,
                vertical = LocalDimens.current.spacingXxs
            )
            .padding(bottom = LocalDimens.current.spacingL),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingXs),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PieChart(
            modifier = Modifier
                .size(pieSize)
                .testTag("pieChart"),
            segments = segments
        )
        if (isEmpty) {
            Text(
                text = viewItem.emptyMessage,
                style = LocalTypography.current.bodyMedium,
                color = LocalColors.current.textTertiary
            )
        } else {
            // Here the legend fills the full card width rather than the space left beside the pie,
            // leaving more room for large-font labels.
            LegendList(
                items = viewItem.sections,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

val ChartSectionType.color: Color
    @Composable
    get() = when (this) {
        ChartSectionType.Practice -> LocalColors.current.chartPractice
        ChartSectionType.Theory -> LocalColors.current.chartTheory
        ChartSectionType.Life -> LocalColors.current.chartLife
        ChartSectionType.Conversations -> LocalColors.current.chartConversations
    }

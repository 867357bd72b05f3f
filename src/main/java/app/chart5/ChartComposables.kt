/*
 * Builds the parts of a chart card: a full-width carousel card holding the totals content, a
 * centred caption box, a header row with title, description and a more-options button, and two
 * layouts of the four totals. Both totals layouts read the same ChartTotalsViewItem (activeDays,
 * sessions, totalTime, practiceTime), and only the two time items take taps, each firing its own
 * toggle callback. Spacing comes from the LocalDimens or CardInfoTheme composition values.
 * CHART_HEIGHT is the minimum height shared by the label box and the layout-aware totals, so
 * either one fills the same space.
 */
package app.chart5

import androidx.compose.ui.res.painterResource
import adaptive.useStackedLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import app.ui.actions2.ButtonSize
import app.ui.actions2.ButtonStyle
import app.ui.actions2.ButtonVariant
import buttons.IconButton
import cards.ChartTotalsContent
import cards.carouselCard
import app.theme.LocalAppColors
import designsystem.CardInfoTheme
import modifiers.clickableWithTag
import org.quasania.android.R
import popup.HideChartPopup
import app.theme.LocalAppTypography
import app.theme.LocalDimens
import totals.ChartTotalItem

/**
 * This is a minimum height, not a fixed one, for drawChartLabel and
 * drawTotalTimePracticePracticeTimeWithLayout, so taller content still grows the box.
 */
val CHART_HEIGHT = 168.dp

@Composable
fun drawChartTotals(
    viewItem: ChartTotalsViewItem,
    onSortClick: () -> Unit,
    onCopyClick: () -> Unit,
    isTimerActive: Boolean,
    onDownloadClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // The loading flag passed down is true only while a1_2.K0() returns true and no timer is
    // active; an active timer forces it to false whatever K0 returns.
    val isLoading = a1_2.K0() && isTimerActive.not()
    // The card fills the full width, and the "chartTotals" test tag is what UI tests look up to
    // find it.
    carouselCard(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .testTag("chartTotals"),
        cardTitle = "ChartTotals",
    ) {
        // Callbacks are forwarded unchanged in ChartTotalsContent's positional order: viewItem,
        // sort, copy, loading flag, download, edit. Swapping two of the same-typed lambdas here
        // would still compile but would rewire the buttons.
        ChartTotalsContent(viewItem, onSortClick, onCopyClick, isLoading, onDownloadClick, onEditClick)
    }
}

@Composable
fun drawChartLabel(
    label: String,
) {
    // Centre alignment inside a box at least CHART_HEIGHT tall lets a short caption take the same
    // space as a drawn chart.
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .defaultMinSize(minHeight = CHART_HEIGHT)
            .padding(
                start = LocalDimens.current.horizontalPadding,
                top = LocalDimens.current.itemSpacing,
                end = LocalDimens.current.horizontalPadding,
                bottom = LocalDimens.current.bottomPadding,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption1,
        )
    }
}

@Composable
fun drawChartHeader(
    title: String,
    description: String,
    onDescriptionClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    // The start padding comes from CardInfoTheme topPadding, while top and end use
    // horizontalItemPadding. SpaceBetween together with the weighted text column pushes the
    // more-options box to the trailing edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(
                start = CardInfoTheme.dimens.topPadding,
                top = CardInfoTheme.dimens.horizontalItemPadding,
                end = CardInfoTheme.dimens.horizontalItemPadding,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1 gives the column all the width left after the button, so a long title or
        // description is cut with an ellipsis instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(weight = 1.0f)
                .padding(
                    top = CardInfoTheme.dimens.itemSpacing,
                    bottom = CardInfoTheme.dimens.smallSpacing,
                ),
            verticalArrangement = Arrangement.spacedBy(CardInfoTheme.dimens.superSmallSpacer),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.testTag("chartTitle"),
                color = CardInfoTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CardInfoTheme.typography.cardTitle,
            )
            // Both texts are single-line with an ellipsis; the chartTitle and chartDescription
            // tags identify them in UI tests.
            Text(
                text = description,
                modifier = Modifier.testTag("chartDescription"),
                color = CardInfoTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CardInfoTheme.typography.caption2,
            )
        }
        Box(
            modifier = Modifier.testTag("chartMoreOption"),
            contentAlignment = Alignment.TopEnd,
        ) {
            // rememberSaveable keeps the popup's open state across configuration changes. The
            // state lives inside this Box, so each header has its own.
            var showChartPopup by rememberSaveable { mutableStateOf(false) }
            // A tap first calls onCopyClick and then opens the popup, so that callback runs on
            // every open, even when the popup is dismissed without a choice.
            IconButton(
                modifier = Modifier
                    .padding(end = CardInfoTheme.dimens.horizontalItemPadding),
                icon = painterResource(R.drawable.ic_three_dots_horizontal),
                onClick = {
                    onCopyClick()
                    showChartPopup = true
                },
                buttonSize = ButtonSize.XL,
                buttonVariant = ButtonVariant.Medium,
                buttonStyle = ButtonStyle.Ghost,
            )
            // Only onDismissRequest sets showChartPopup back to false; onHideClick passes
            // onDescriptionClick through without touching that state.
            HideChartPopup(
                expanded = showChartPopup,
                onDismissRequest = { showChartPopup = false },
                onHideClick = onDescriptionClick,
            )
        }
    }
}

@Composable
fun drawTotalTimePracticeTime(
    viewItem: ChartTotalsViewItem,
    onTotalTimeToggle: () -> Unit,
    onPracticeTimeToggle: () -> Unit,
) {
    // All four totals share one row with weight 1 each, so each takes an equal share of the width
    // left after the gaps. For example, with 400dp of width and itemSpacing at 8dp, three gaps
    // leave 376dp, or 94dp per item.
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(
                start = LocalDimens.current.horizontalPadding,
                top = LocalDimens.current.topPadding,
                end = LocalDimens.current.horizontalPadding,
                bottom = LocalDimens.current.bottomPadding,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            LocalDimens.current.itemSpacing,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        ChartTotalItem(Modifier.weight(weight = 1.0f, fill = true), viewItem.activeDays)
        ChartTotalItem(Modifier.weight(weight = 1.0f, fill = true), viewItem.sessions)
        // Only the time items are clickable; they carry the tags TotalTime and PracticeTime and
        // pass indication = null to clickableWithTag.
        ChartTotalItem(
            Modifier
                .weight(weight = 1.0f, fill = true)
                .clickableWithTag("TotalTime", onClick = onTotalTimeToggle, indication = null),
            viewItem.totalTime,
        )
        ChartTotalItem(
            Modifier
                .weight(weight = 1.0f, fill = true)
                .clickableWithTag("PracticeTime", onClick = onPracticeTimeToggle, indication = null),
            viewItem.practiceTime,
        )
    }
}

@Composable
fun drawTotalTimePracticePracticeTimeWithLayout(
    viewItem: ChartTotalsViewItem,
    onTotalTimeToggle: () -> Unit,
    onPracticeTimeToggle: () -> Unit,
) {
    // When useStackedLayout() returns true, the time items are placed in a column; otherwise they
    // go in a weighted row like the counts above.
    val isStacked = useStackedLayout()
    // The outer column separates its two rows by bottomPadding, and its minimum height of
    // CHART_HEIGHT makes it match the label box.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .defaultMinSize(minHeight = CHART_HEIGHT)
            .padding(
                start = LocalDimens.current.horizontalPadding,
                top = LocalDimens.current.topPadding,
                end = LocalDimens.current.horizontalPadding,
                bottom = LocalDimens.current.bottomPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Active days and sessions always share this row, each taking half of the width, whichever
        // branch is chosen below.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            horizontalArrangement = Arrangement.spacedBy(
                LocalDimens.current.itemSpacing,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            ChartTotalItem(Modifier.weight(weight = 1.0f, fill = true), viewItem.activeDays)
            ChartTotalItem(Modifier.weight(weight = 1.0f, fill = true), viewItem.sessions)
        }
        when {
            // Total and practice time go under each other instead of sharing one row
            isStacked -> {
                Column(
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // No weight is set here, so each item keeps its own measured width and is
                    // centred by the column's horizontal alignment.
                    ChartTotalItem(
                        Modifier.clickableWithTag("TotalTime", onClick = onTotalTimeToggle, indication = null),
                        viewItem.totalTime,
                    )
                    ChartTotalItem(
                        Modifier.clickableWithTag("PracticeTime", onClick = onPracticeTimeToggle, indication = null),
                        viewItem.practiceTime,
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    horizontalArrangement = Arrangement.spacedBy(
                        LocalDimens.current.itemSpacing,
                        Alignment.CenterHorizontally,
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // This uses the same weight-1 split as the top row, so the time items sit in
                    // equal halves under activeDays and sessions.
                    ChartTotalItem(
                        Modifier
                            .weight(weight = 1.0f, fill = true)
                            .clickableWithTag("TotalTime", onClick = onTotalTimeToggle, indication = null),
                        viewItem.totalTime,
                    )
                    ChartTotalItem(
                        Modifier
                            .weight(weight = 1.0f, fill = true)
                            .clickableWithTag("PracticeTime", onClick = onPracticeTimeToggle, indication = null),
                        viewItem.practiceTime,
                    )
                }
            }
        }
    }
}

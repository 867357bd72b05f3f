/*
 * Renders one of four Compose contents through a single Function3 object: a weekly bar chart with
 * a total label, a section heading, a full-screen continue prompt, or a Glance widget row. Each
 * public constructor fixes kind and packs its own arguments into the shared spacing, label, data
 * and extra fields. content() rebuilds a composable lambda from those fields by kind, and invoke
 * runs it with the Composer it is handed. The week chart first gives the label column its share of
 * the width, then narrows the gaps between bars before the bars themselves.
 */
package app.chart

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import app.actions.SectionAction
import app.theme.LocalAppColors
import app.components.ContinueButton
import app.components.SectionHeader
import app.continuation.ContinueCarouselContent
import app.daybar.DayBar
import app.semantics.mergedSemantics
import app.theme.Dimensions
import app.theme.LocalAppTypography
import app.theme.LocalDimensions
import app.theme.ThemeContainer
import app.theme.TitleFontFamily
import app.widget.WidgetItem
import app.widget.WidgetItemRow
import org.quasania.android.R

/** 按 kind 渲染四种 Compose 内容之一。 */
class ChartWeekComposable private constructor(
    private val kind: Int,
    private val spacing: Float,
    private val label: Any?,
    private val data: Any?,
    private val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0: the bar spacing goes in spacing, the title in label, the day items in data and the
     * description in extra.
     */
    constructor(items: List<ChartDayItem>, barSpacing: Float, title: String, description: String) : this(
        kind = 0,
        spacing = barSpacing,
        label = title,
        data = items,
        extra = description,
    )

    /**
     * Kind 1: spacing carries the minimum height in dp, data the text color and extra the click
     * action.
     */
    constructor(minHeight: Float, text: String, color: Color, action: SectionAction) : this(
        kind = 1,
        spacing = minHeight,
        label = text,
        data = color,
        extra = action,
    )

    /**
     * Kind 2: the callback is stored in label and the height State in data, the reverse of the
     * order they are passed in.
     */
    constructor(screenHeight: Float, contentHeight: State<Dp>, onContinue: (Boolean) -> Unit, density: Density) : this(
        kind = 2,
        spacing = screenHeight,
        label = onContinue,
        data = contentHeight,
        extra = density,
    )

    /**
     * Kind 3: the Dimensions go in label and the intent in data, so content() reads them crossed.
     */
    constructor(
        intent: Intent,
        dimensions: Dimensions,
        itemSpacing: Float,
        item: WidgetItem,
    ) : this(
        kind = 3,
        spacing = itemSpacing,
        label = dimensions,
        data = intent,
        extra = item,
    )

    /**
     * Treats the chosen composable lambda as a plain three-argument function and calls it with the
     * caller's argument, Composer and change flags, so the content joins the caller's composition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = content() as (Any?, Composer, Int) -> Unit
        // p2 must be a Composer and p3 an Int or the casts throw; only kind 0 uses p1, which must
        // then be a BoxWithConstraintsScope.
        body(p1, p2 as Composer, p3 as Int)
        return Unit
    }

    /**
     * The primary constructor is private, so kind always matches how the fields were filled and
     * these casts line up; else also covers kind 3.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content(): @Composable (Any?) -> Unit = when (kind) {
        0 -> { scope ->
            (scope as BoxWithConstraintsScope).WeekBars(
                data as List<ChartDayItem>,
                Dp(spacing),
                label as String,
                extra as String,
            )
        }
        1 -> { _ -> SectionTitle(Dp(spacing), label as String, data as Color, extra as SectionAction) }
        2 -> { _ ->
            ContinueScreen(Dp(spacing), data as State<Dp>, label as (Boolean) -> Unit, extra as Density)
        }
        else -> { _ -> WidgetEntry(data as Intent, label as Dimensions, Dp(spacing), extra as WidgetItem) }
    }
}

@Composable
private fun BoxWithConstraintsScope.WeekBars(
    items: List<ChartDayItem>,
    barSpacing: Dp,
    title: String,
    description: String,
) {
    val size = items.size
    val availableWidth = maxWidth - LocalDimensions.current.chartSpacing
    val titleStyle = LocalAppTypography.current.headline
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Width of a four-digit total, so the label column never gets narrower than that
    val labelWidth = remember(textMeasurer, titleStyle, density) {
        with(density) { textMeasurer.measure(AnnotatedString("8888"), style = titleStyle).size.width.toDp() }
    }
    // Starts at the largest bar width, which is kept when there are no items.
    var barWidth = MaxDayBarWidth
    val count = size.toFloat()
    // Number of gaps between bars, zero rather than -1 for an empty list.
    val gapCount = if (size - 1 < 0) 0 else size - 1
    // The label column gets what is left after full-width bars and full spacing, but never less
    // than labelWidth. Example: 300dp available, seven items, 8dp spacing, a 24dp max bar and a
    // 60dp labelWidth give 300 − (48 + 168) = 84dp for the label and 216dp for the bars.
    val totalWidth = maxOf(availableWidth - (barSpacing * gapCount + barWidth * count), labelWidth)
    val barsWidth = availableWidth - totalWidth
    // The size check avoids dividing by zero; the share per bar still includes gap space, so it
    // often clamps to the max and the gaps absorb the squeeze.
    if (size > 0) {
        barWidth = (barsWidth / count).coerceIn(MinDayBarWidth, barWidth)
    }
    // Spreads what is left after the bars over size − 1 gaps, clamped to 0..barSpacing. With 250dp
    // available instead, the label takes 60dp, barsWidth is 190dp, bars stay 24dp and each gap
    // shrinks to (190 − 168) / 6 ≈ 3.7dp.
    val gap = if (size > 1) {
        ((barsWidth - barWidth * count) / (size - 1)).coerceIn(0.dp, barSpacing)
    } else {
        // With one bar or none there is no gap to place, so barSpacing is passed unchanged.
        barSpacing
    }
    val dimensions = LocalDimensions.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensions.chartSpacing),
        verticalAlignment = Alignment.Bottom,
    ) {
        // A fixed width of totalWidth keeps the label column plus the bar row, with chartSpacing
        // between them, inside maxWidth.
        Column(
            modifier = Modifier
                .width(totalWidth)
                .padding(bottom = dimensions.chartBottomPadding)
                .testTag("weekTotalMinutes"),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val typography = LocalAppTypography.current
            val colors = LocalAppColors.current
            // The title shrinks step by step from headline size down to MinTotalFontSize, over at
            // most two lines, to fit the column.
            Text(
                text = title,
                color = colors.textPrimary,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = MinTotalFontSize,
                    maxFontSize = typography.headline.fontSize,
                ),
                maxLines = 2,
                style = typography.headline,
            )
            Text(
                text = description,
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption,
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Every bar gets the same computed width; the bars align at their bottoms.
            items.forEach { day ->
                DayBar(item = day, width = barWidth)
            }
        }
    }
}

@Composable
private fun SectionTitle(minHeight: Dp, text: String, color: Color, action: SectionAction) {
    // Sets a minimum height and side padding, and marks the merged node as a heading for
    // accessibility services.
    val modifier = Modifier
        .defaultMinSize(minHeight = minHeight)
        .padding(horizontal = LocalDimensions.current.listHorizontalPadding)
        .mergedSemantics(true) { heading() }
    SectionHeader(text, modifier, LocalAppTypography.current.body, color, action)
}

@Composable
private fun ContinueScreen(
    screenHeight: Dp,
    contentHeight: State<Dp>,
    onContinue: (Boolean) -> Unit,
    density: Density,
) {
    // An empty remembered handler consumes the system back press, so back does nothing while this
    // screen is shown.
    BackHandler(onBack = remember { {} })
    Box(Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.continue_screen_experiment),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        val colors = LocalAppColors.current
        // A gradient overlay at the bottom fades the background image from transparent into the
        // theme background color.
        Box(
            Modifier
                .fillMaxWidth()
                .height(screenHeight - contentHeight.value)
                .background(Brush.verticalGradient(listOf(Color.Transparent, colors.background)))
                .align(Alignment.BottomCenter)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val dimensions = LocalDimensions.current
            val typography = LocalAppTypography.current
            Spacer(Modifier.height(dimensions.spacingSmall))
            Text(
                text = stringResource(R.string.fragment_continue_carousel_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensions.textHorizontalPadding),
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                style = typography.headline.copy(fontWeight = FontWeight.Light, fontFamily = TitleFontFamily),
            )
            // The weighted spacer pushes the logo, carousel and button to the bottom of the
            // column.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.waking_up_logo),
                contentDescription = null,
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            )
            // The carousel is always drawn in the light theme, whatever the surrounding theme is.
            ThemeContainer(darkTheme = false) {
                ContinueCarouselContent(density, onContinue, contentHeight)
            }
            Spacer(Modifier.height(dimensions.spacingLarge))
            // Remembered per onContinue so the button keeps a stable lambda, which always reports
            // true.
            val onClick = remember(onContinue) { { onContinue(true) } }
            ContinueButton(
                onClick = onClick,
                modifier = Modifier.padding(bottom = dimensions.bottomPadding),
            )
        }
    }
}

@Composable
private fun WidgetEntry(intent: Intent, dimensions: Dimensions, itemSpacing: Dp, item: WidgetItem) {
    // A Glance row that opens an activity with the given intent when tapped, drawn on a rounded
    // drawable background.
    GlanceRow(
        modifier = GlanceModifier
            .fillMaxWidth()
            .clickable(actionStartActivity(intent))
            .background(ImageProvider(R.drawable.widget_item_background_rounded))
            .cornerRadius(dimensions.cornerRadius),
        verticalAlignment = GlanceAlignment.CenterVertically,
    ) {
        WidgetItemRow(item, dimensions)
    }
    // A spacer follows each entry, including the last one, so consecutive entries are itemSpacing
    // apart.
    GlanceSpacer(GlanceModifier.height(itemSpacing))
}

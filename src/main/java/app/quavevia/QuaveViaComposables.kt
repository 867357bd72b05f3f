/*
 * Draws two Glance home-screen widgets, a medium one and a small one, that show a row of pinned
 * items. Each entry point reads the widget's JSON from its Glance preferences state, parses it
 * into QuaveViaData and wraps the content in a rounded, tappable background that opens the pin
 * editor. The content then picks one of three layouts: a loading layout, an empty layout, or the
 * title over the pins. Each pin opens its own deep link through the Koin-resolved
 * QuaveViaViewModel's intentFactory and shows its image file, rounded by toRoundedBitmap, or a
 * letter placeholder. Sizes come from CacheHolder.helper through the private dp extensions, and
 * text styles come from CacheHolder.cacheConfigs.
 */
package app.quavevia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.Image
import androidx.glance.text.Text
import androidx.compose.ui.unit.dp
import android.content.Context
import android.graphics.BitmapFactory
import app.ui.typography.CustomDimensions
import cacheconfig.CacheConfigs
import cacheconfig.CacheDurations
import java.io.File
import cacheconfig.CacheHolder
import app.quavevia.edit.QuaveViaViewModel
import org.koin.core.context.GlobalContext
import app.log.Logger2
import org.quasania.android.R

/**
 * The medium widget's content: the widget data stored in its Glance state, as the edit row.
 */
@Composable
fun PinnedGlanceWidgetContent() {
    // currentState reads the Preferences of the widget instance being composed, so every placed
    // widget renders from its own stored JSON; the value is null until that key has been written.
    val jsonData = currentState<Preferences>()[QuaveViaParser.WIDGET_DATA_KEY]
    Logger2.debug("PinnedGlanceWidget: jsonData: $jsonData")
    val widgetData = QuaveViaParser.parseWidgetData(jsonData)
    Logger2.debug("PinnedGlanceWidget: data state: ${widgetData.state}")
    QuaveViaEditRow(widgetData)
}

/**
 * The small widget's content: the same stored data, as the padded row.
 */
@Composable
fun PinnedSmallGlanceWidgetContent() {
    // Reads the same key as the medium widget, so both sizes can show one stored payload in
    // different layouts.
    val jsonData = currentState<Preferences>()[QuaveViaParser.WIDGET_DATA_KEY]
    Logger2.debug("PinnedSmallGlanceWidget: jsonData: $jsonData")
    val widgetData = QuaveViaParser.parseWidgetData(jsonData)
    Logger2.debug("PinnedSmallGlanceWidget: data state: ${widgetData.state}")
    QuaveViaPaddedRow(widgetData)
}

/**
 * The medium widget's frame: a full-size rounded background that starts the edit deep link when
 * tapped, padded evenly by widgetPadding. The default viewModel is looked up in Koin's global
 * context when the function is called, so Koin must be started before the widget composes.
 */
@Composable
fun QuaveViaEditRow(
    data: QuaveViaData,
    viewModel: QuaveViaViewModel = GlobalContext.get().get(),
) {
    val context = LocalContext.current
    val dimensions = CacheHolder.helper
    val title = context.getString(R.string.pinned_widget_title)
    val background = GlanceModifier.fillMaxSize()
        .background(ImageProvider(R.drawable.widget_background_rounded))
    // Tapping the widget opens the pin editor through its deep link
    val action = actionStartActivity(
        viewModel.intentFactory.create(
            viewModel.resourceReader.getString(R.string.deep_link_edit_pins, "dynamic.example"),
        ),
    )
    // clickable comes before padding, so the padded margin is also part of the tap target.
    Box(modifier = background.clickable(action).padding(dimensions.widgetPadding)) {
        WidgetLabel(title, data, viewModel)
    }
}

@Composable
fun QuaveViaPaddedRow(
    data: QuaveViaData,
    viewModel: QuaveViaViewModel = GlobalContext.get().get(),
) {
    val context = LocalContext.current
    val dimensions = CacheHolder.helper
    val title = context.getString(R.string.pinned_widget_title)
    val background = GlanceModifier.fillMaxSize()
        .background(ImageProvider(R.drawable.widget_background_rounded))
    // This is the same editor action as QuaveViaEditRow, so both widget sizes open the same
    // screen.
    val action = actionStartActivity(
        viewModel.intentFactory.create(
            viewModel.resourceReader.getString(R.string.deep_link_edit_pins, "dynamic.example"),
        ),
    )
    // Unlike QuaveViaEditRow, this row uses narrower horizontal than vertical padding, because
    // WidgetRow sizes the pins from the same horizontal spacing.
    val deepLinkModifier = background.clickable(action)
    // The start and end padding are exactly the spacing * 2 that WidgetRow subtracts from the
    // widget width, so the pins fit inside the padded box.
    val spacing = dimensions.spacing
    val largeSpacing = dimensions.largeSpacing
    Box(
        modifier = deepLinkModifier.padding(
            start = spacing,
            top = largeSpacing,
            end = spacing,
            bottom = largeSpacing,
        ),
    ) {
        WidgetRow(title, data, viewModel)
    }
}

/**
 * The loading layout: CacheHolder's sizes, colors and styles are read here and passed into
 * ScreenTitleContent inside a full-size column.
 */
@Composable
fun ScreenTitle(content: String) {
    val context = LocalContext.current
    val colors = CacheHolder.durations
    val dimensions = CacheHolder.helper
    val typography = CacheHolder.cacheConfigs
    Column(modifier = GlanceModifier.fillMaxSize()) {
        ScreenTitleContent(content, dimensions, colors, context, typography)
    }
}

@Composable
fun ScreenSection(content: String) {
    val colors = CacheHolder.durations
    val dimensions = CacheHolder.helper
    val typography = CacheHolder.cacheConfigs
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ScreenSectionContent(content, typography, dimensions, colors)
    }
}

@Composable
fun PinTile(
    pin: QuaveViaItem2,
    intent: Intent,
    size: Dp,
) {
    val dimensions = CacheHolder.helper
    Column {
        PinTileContent(intent, dimensions, size, pin)
    }
}

/**
 * Each pin column takes defaultWeight, so all the columns in the medium row share its width
 * equally, whatever their content.
 */
@Composable
fun RowScope.DeepLinkRow(pin: QuaveViaItem2) {
    val dimensions = CacheHolder.helper
    val typography = CacheHolder.cacheConfigs
    Column(modifier = GlanceModifier.defaultWeight()) {
        DeepLinkRowContent(pin, typography, dimensions)
    }
}

@Composable
fun WidgetLabel(
    content: String,
    data: QuaveViaData,
    viewModel: QuaveViaViewModel,
) {
    val dimensions = CacheHolder.helper
    Column(modifier = GlanceModifier.fillMaxSize()) {
        WidgetLabelContent(content, dimensions, data, viewModel)
    }
}

@Composable
fun WidgetEmptyState() {
    val context = LocalContext.current
    val typography = CacheHolder.cacheConfigs
    Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        WidgetEmptyStateContent(context, typography)
    }
}

@Composable
fun WidgetSection(content: String) {
    val context = LocalContext.current
    val typography = CacheHolder.cacheConfigs
    Column(modifier = GlanceModifier.fillMaxSize()) {
        WidgetSectionContent(content, context, typography)
    }
}

@Composable
fun WidgetRow(
    content: String,
    data: QuaveViaData,
    viewModel: QuaveViaViewModel,
) {
    val dimensions = CacheHolder.helper
    val widgetSize = LocalSize.current
    // Keeps the divisor at least 1, so an empty list cannot divide by zero. The empty layout is
    // chosen below in that case anyway, so the size computed from it is never used.
    val count = data.items.size.coerceAtLeast(1)
    val spacing = dimensions.spacing
    // Share the widget width between the pins, leaving spacing at both edges and between items
    val itemSize = (widgetSize.width - spacing * 2 - spacing * (count - 1)) / count
    // Worked example: a 200dp-wide widget with 8dp spacing and 3 pins gives (200 − 16 − 16) / 3 =
    // 56dp, which is then clamped between pinMinSize and pinMaxSize. Clamping up to the minimum
    // can make many pins wider than the widget.
    val pinSize = itemSize.coerceIn(dimensions.pinMinSize, dimensions.pinMaxSize)
    Column(modifier = GlanceModifier.fillMaxSize()) {
        WidgetRowContent(content, data, pinSize, viewModel, count, dimensions)
    }
}

/**
 * A fixed placeholderSize box, which is centered inside PinImage's box when a pin has no usable
 * image.
 */
@Composable
fun WidgetPlaceholder(pin: QuaveViaItem2) {
    val dimensions = CacheHolder.helper
    val placeholderSize = dimensions.placeholderSize
    val spacing = dimensions.spacing
    val modifier = GlanceModifier.size(placeholderSize)
        .background(ImageProvider(R.drawable.widget_placeholder_rounded_8dp))
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        WidgetPlaceholderContent(pin, placeholderSize, spacing)
    }
}

/**
 * A pin's frame: a box of the given size with a rounded background that starts the pin's intent
 * when tapped. Its content is either the rounded image or the placeholder.
 */
@Composable
fun PinImage(
    pin: QuaveViaItem2,
    size: Dp,
    intent: Intent,
) {
    val largeSpacing = CacheHolder.helper.largeSpacing
    val modifier = GlanceModifier.size(size)
        .background(ImageProvider(R.drawable.widget_placeholder_rounded_12dp))
        .clickable(actionStartActivity(intent))
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        PinImageContent(pin, size, largeSpacing)
    }
}

// CacheHolder.helper is the app's spacing scale (CustomDimensions, in dp): the widgets' sizes are its steps.
private val CustomDimensions.widgetPadding: Dp get() = md.dp
private val CustomDimensions.spacing: Dp get() = sm3.dp
private val CustomDimensions.largeSpacing: Dp get() = md.dp
/**
 * The pin size computed by WidgetRow is held between these two steps. The placeholder uses the
 * lower one, so it is never larger than the pin frame that holds it.
 */
private val CustomDimensions.pinMinSize: Dp get() = lg2.dp
private val CustomDimensions.pinMaxSize: Dp get() = xl2.dp
private val CustomDimensions.placeholderSize: Dp get() = lg2.dp

/** The loading screen: the widget's title over the loading text. */
@Composable
private fun ScreenTitleContent(
    content: String,
    dimensions: CustomDimensions,
    colors: CacheDurations,
    context: Context,
    typography: CacheConfigs,
) {
    Text(content, style = typography.primaryCache, maxLines = 1)
    Spacer(GlanceModifier.height(dimensions.spacing))
    // QuaveViaContent returns a composable that is invoked at once. It gets 1 here and 0 in both
    // empty layouts.
    QuaveViaContent(context, typography, 1)()
}

/** The header row: the widget's title. */
@Composable
private fun ScreenSectionContent(
    content: String,
    typography: CacheConfigs,
    dimensions: CustomDimensions,
    colors: CacheDurations,
) {
    Text(content, modifier = GlanceModifier.padding(bottom = dimensions.spacing), style = typography.secondaryCache, maxLines = 1)
}

/** A pin of the small widget's row: its image, which opens the pin. */
@Composable
private fun PinTileContent(intent: Intent, dimensions: CustomDimensions, size: Dp, pin: QuaveViaItem2) {
    PinImage(pin, size, intent)
}

/** A pin of the medium widget's row: its image over its title and subtitle. */
@Composable
private fun DeepLinkRowContent(pin: QuaveViaItem2, typography: CacheConfigs, dimensions: CustomDimensions) {
    // The view model is fetched from Koin here rather than passed in, and is used only to build
    // this pin's deep-link intent.
    val viewModel: QuaveViaViewModel = GlobalContext.get().get()
    // The medium row always draws its images at pinMaxSize, unlike the small row, which sizes them
    // from the widget width.
    PinImage(pin, dimensions.pinMaxSize, viewModel.intentFactory.create(pin.deepLinkUrl))
    Spacer(GlanceModifier.height(dimensions.spacing))
    Text(pin.title, style = typography.quaternaryCache, maxLines = 1)
    Text(pin.artist, style = typography.fallbackCache, maxLines = 1)
}

/** The medium widget: loading, nothing pinned, or the title over the row of pins. */
@Composable
private fun WidgetLabelContent(
    content: String,
    dimensions: CustomDimensions,
    data: QuaveViaData,
    viewModel: QuaveViaViewModel,
) {
    // Loading is checked before emptiness, so a loading state with no items still shows the
    // loading layout.
    when {
        data.state == QuaveViaState.Loading -> ScreenTitle(content)
        data.items.isEmpty() -> WidgetSection(content)
        else -> {
            ScreenSection(content)
            Row(modifier = GlanceModifier.fillMaxWidth()) {
                // Every pin is drawn, with no limit on the count; the weights only divide the
                // width between them.
                data.items.forEach { DeepLinkRow(it) }
            }
        }
    }
}

/** Nothing pinned, for the small widget: the empty-state text alone. */
@Composable
private fun WidgetEmptyStateContent(context: Context, typography: CacheConfigs) {
    QuaveViaContent(context, typography, 0)()
}

/** Nothing pinned, for the medium widget: the title over the empty-state text. */
@Composable
private fun WidgetSectionContent(content: String, context: Context, typography: CacheConfigs) {
    Text(content, style = typography.primaryCache, maxLines = 1)
    QuaveViaContent(context, typography, 0)()
}

/** The small widget: loading, nothing pinned, or the title over the pins, each [pinSize] wide. */
@Composable
private fun WidgetRowContent(
    content: String,
    data: QuaveViaData,
    pinSize: Dp,
    viewModel: QuaveViaViewModel,
    count: Int,
    dimensions: CustomDimensions,
) {
    // Same order of cases as the medium widget: loading first, then empty, then the pins.
    when {
        data.state == QuaveViaState.Loading -> ScreenTitle(content)
        data.items.isEmpty() -> WidgetEmptyState()
        else -> {
            ScreenSection(content)
            Row {
                // count equals items.size whenever this branch runs, so take keeps every pin. A
                // spacer goes before each pin except the first, which matches the spacing * (count
                // − 1) that WidgetRow subtracts.
                data.items.take(count).forEachIndexed { index, pin ->
                    if (index > 0) Spacer(GlanceModifier.width(dimensions.spacing))
                    PinTile(pin, viewModel.intentFactory.create(pin.deepLinkUrl), pinSize)
                }
            }
        }
    }
}

/** A pin without an image: the first letter of its title. */
@Composable
private fun WidgetPlaceholderContent(pin: QuaveViaItem2, placeholderSize: Dp, spacing: Dp) {
    // Shows the title's first character in upper case; an empty title shows no letter.
    Text(pin.title.take(1).uppercase(), style = CacheHolder.cacheConfigs.secondaryCache)
}

/** A pin's stored image with rounded corners, or its placeholder when the image file is missing. */
@Composable
private fun PinImageContent(pin: QuaveViaItem2, size: Dp, largeSpacing: Dp) {
    // The file is decoded only if its path is set and the file exists. decodeFile also returns
    // null for data it cannot decode, and every null case falls back to the placeholder.
    val decoded = pin.imageFile?.takeIf { File(it).exists() }?.let { BitmapFactory.decodeFile(it) }
    if (decoded == null) {
        WidgetPlaceholder(pin)
    } else {
        // The corner radius is scaled from dp to the bitmap's pixels.
        val rounded = toRoundedBitmap(decoded, largeSpacing.value * decoded.width / size.value)
        Image(ImageProvider(rounded), pin.title, modifier = GlanceModifier.size(size))
    }
}

// Helper function to round bitmap corners
fun toRoundedBitmap(bitmap: Bitmap, radius: Float): Bitmap {
    // The output is a new transparent ARGB_8888 bitmap of the same size, and the input bitmap is
    // only read. The alpha channel is needed for the corner mask.
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint().apply { isAntiAlias = true; color = Color.WHITE }
    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    // Draws the opaque rounded rectangle first; it becomes the mask that the next draw is limited
    // to.
    canvas.drawRoundRect(rect, radius, radius, paint)
    // SRC_IN keeps source pixels only where the destination already has alpha, so the image shows
    // inside the rounded rectangle and the corners stay transparent. Drawing the bitmap before the
    // mask would leave its corners square.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return output
}

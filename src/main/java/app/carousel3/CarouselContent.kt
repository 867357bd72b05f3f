/*
 * Draws a looping horizontal pager of square network images, with the selected item's labels
 * beneath, and keeps the pager position in step with the caller's selectedIndex. carousel creates
 * a pager with Int.MAX_VALUE pages that starts inside a repeated block, and it maps each page to
 * an item by taking the page modulo the item count. drawLabels sizes the pages from the
 * constraints, and drawItem fades each image by its distance in pages. Settled pages go back out
 * through onSelect and onNext.
 */
package app.carousel3

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.glance.appwidget.protobuf.a1_2
import androidx.core.net.toUri
import app.ui.components.NetworkImage
import app.theme.LocalCustomDimensions
import artwork.ArtworkLabels
import modifiers.taggedClickable
import kotlin.math.absoluteValue

const val initialIndex = 0

private val defaultArtworks = listOf(
    CarouselPlayerArtworkItem(
        imageUrl = "https://cdn.example/packs/images/3174_c6b96fd1-34a8-4ca9-8719-0ee8611b0354",
        title = "Fundamentals ABC",
        source = "Clip from ",
    ),
    CarouselPlayerArtworkItem(
        imageUrl = "https://cdn.example/packs/images/3174_c6b96fd1-34a8-4ca9-8719-0ee8611b0354",
        title = "Hello World 123",
        source = "Clip from ",
    ),
    CarouselPlayerArtworkItem(
        imageUrl = "https://cdn.example/packs/images/3174_c6b96fd1-34a8-4ca9-8719-0ee8611b0354",
        title = "Base for Everything 2",
        source = null,
    ),
    CarouselPlayerArtworkItem(
        imageUrl = "https://cdn.example/packs/images/3174_c6b96fd1-34a8-4ca9-8719-0ee8611b0354",
        title = "Fundamentals 123",
        source = "Clip from ",
    ),
    CarouselPlayerArtworkItem(
        imageUrl = "https://cdn.example/packs/images/3174_c6b96fd1-34a8-4ca9-8719-0ee8611b0354",
        title = "Hello World ABC",
        source = null,
    ),
)

/**
 * Alpha is 1 minus the height argument clamped to 0..1. An offset of 0 is opaque, 0.3 gives alpha
 * 0.7, and one page away or farther is fully transparent.
 */
@Composable
fun drawItem(
    item: CarouselPlayerArtworkItem,
    width: Float,
    height: Float
) {
    val itemMod = Modifier
        .aspectRatio(1f)
        .graphicsLayer { alpha = 1f - height.coerceIn(0f, 1f) }

    NetworkImage(
        modifier = itemMod,
        uri = item.imageUrl.toUri(),
        shape = RoundedCornerShape(LocalCustomDimensions.current.cornerRadius)
    )
}

@Composable
fun carousel(
    modifier: Modifier,
    items: List<CarouselPlayerArtworkItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit
) {
    // Every page index below is taken modulo items.size, which would throw for an empty list.
    if (items.isEmpty()) return

    // The pager starts far from page 0 so it can be scrolled in both directions.
    val middle = remember(items) { items.size * 5000 }
    // Example: 4 items give a middle of 20000, so selectedIndex 2 starts at page 20002, and 20002
    // % 4 maps back to item 2.
    val startIndex = remember(selectedIndex, items) { selectedIndex + middle }
    // Keying on items means a new list discards the old state and restarts at its own start page,
    // rather than keeping a page counted for the old list size.
    val pagerState = key(items) {
        rememberPagerState(initialPage = startIndex) { Int.MAX_VALUE }
    }
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(4)
    )
    val selectedPage = remember(pagerState.currentPage, items) {
        derivedStateOf { pagerState.currentPage % items.size }
    }
    val selectedItem = items.getOrNull(selectedPage.value)

    Column(modifier = modifier.taggedClickable("reflectionsPlayerArtwork", onClick = onNext)) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            drawLabels(items, pagerState, flingBehavior, maxWidth, maxHeight)
        }
        // The labels appear only when a1_2.B0 returns false and a selected item exists. Clicking
        // them calls onBack.
        if (!a1_2.B0(currentComposer)) {
            if (selectedItem != null) {
                val dimensions = LocalCustomDimensions.current
                Spacer(modifier = Modifier.height(dimensions.artworkSpacing))
                ArtworkLabels(
                    title = selectedItem.title,
                    source = selectedItem.source,
                    onClick = onBack,
                    modifier = Modifier.padding(horizontal = dimensions.horizontalPadding)
                )
            }
        }
    }

    // snapshotFlow emits the current settled page when collection starts and then each change, so
    // onSelect and onNext also run once on entry. Keying on pagerState restarts collection with
    // the new items whenever the list changes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            onSelect(page % items.size)
            onNext()
        }
    }
    // Each time carousel enters composition, this jumps without animation to the current item's
    // page in the middle block.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(middle + selectedPage.value)
    }
    // The pager scrolls only when the caller's index differs from the item shown. For example,
    // middle 20000 and selectedIndex 3 target page 20003. An index fed back from onSelect matches
    // the shown item, so no scroll starts.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != selectedPage.value) {
            pagerState.animateScrollToPage(middle + selectedIndex)
        }
    }
}

/**
 * Lays out the image pager with fixed-width pages centred by equal side padding. Its height is the
 * smaller of the inset width and the available height.
 */
@Composable
fun drawLabels(
    items: List<CarouselPlayerArtworkItem>,
    pagerState: PagerState,
    layoutState: TargetedFlingBehavior,
    width: Dp,
    height: Dp
) {
    val dimensions = LocalCustomDimensions.current
    val labelsWidth = width - dimensions.lgSize * 2
    val artworkHeight = minOf(labelsWidth, height)
    val labelsHeight = labelsWidth - dimensions.md2Size * 2
    // Example with width 360, height 300, lgSize 16 and md2Size 8: labelsWidth is 328,
    // artworkHeight 300 and labelsHeight 312. The page width is 300 + 16 = 316, which leaves 22 of
    // padding on each side.
    val labelsCenterX = minOf(labelsHeight, artworkHeight) + dimensions.md2Size * 2

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.height(artworkHeight),
        contentPadding = PaddingValues(horizontal = (width - labelsCenterX) / 2),
        pageSize = PageSize.Fixed(labelsCenterX),
        flingBehavior = layoutState
    ) { page ->
        val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
        // With current page 10 at fraction 0.25, page 11 gets offset 0.75 and so draws at alpha
        // 0.25. page % items.size wraps the large index onto the list.
        drawItem(items[page % items.size], pageOffset, pageOffset)
    }
}

@Composable
fun drawSubtitles(
    items: List<CarouselPlayerArtworkItem>,
    pagerState: PagerState,
    layoutState: TargetedFlingBehavior,
    width: Dp,
    height: Dp
) {
    // Pages are square, sized to the smaller of two thirds of the width and the height. For
    // example, width 360 and height 300 give 240, with 60 of padding per side.
    val subtextWidth = minOf(width / 1.5f, height)

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.height(subtextWidth),
        contentPadding = PaddingValues(horizontal = (width - subtextWidth) / 2),
        pageSize = PageSize.Fixed(subtextWidth),
        pageSpacing = LocalCustomDimensions.current.pageSpacing,
        flingBehavior = layoutState
    ) { page ->
        val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
        drawItem(items[page % items.size], pageOffset, pageOffset)
    }
}

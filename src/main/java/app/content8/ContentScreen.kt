/*
 * Builds a scrolling detail screen from a header composable that describes the item and list
 * content supplied by the caller, hosted in one of two top-bar layouts chosen by useImageHeader.
 * The state holders below are passed whole to ContentHeader, while the chosen layout receives only
 * their current values, so a change made through a holder recomposes this function and feeds the
 * layout the new size or collapse flag.
 */
package app.content8

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.LocalAppColors
import app.list.DisplayMode
import app.list.ListKind
import app.logo.Logo
import app.logo.UrlLogo
import app.theme.LocalAppTypography
import app.topbar.ImageHeaderLayout
import app.topbar.TopBarActionButton
import app.topbar.TopBarLayout
import app.topbar.TopBarType
import app.viewitem.ViewItem
import app.viewitem.ViewItemState

// Shared composable lambda instance without captured state.
val LocalDownloadScreenPreferred: ComposableLambda =
    composableLambdaInstance(-1209375980, false) { _: Composer, _: Int -> }

/**
 * Most callbacks default to no-ops; onRetry defaults to null, so ContentHeader can tell a missing
 * retry handler apart from one that does nothing.
 */
@Composable
fun ContentScreen(
    modifier: Modifier = Modifier,
    titleResId: Int? = null,
    topBarType: TopBarType = TopBarType.BackTopBar,
    logo: Logo,
    displayMode: DisplayMode = DisplayMode.Default,
    listKind: ListKind = ListKind.SeriesList,
    itemState: ViewItemState,
    content: LazyListScope.() -> Unit,
    onBackClick: () -> Unit,
    onSelect: (Int) -> Unit = {},
    onRetry: ((Int) -> Unit)? = null,
    onShare: () -> Unit = {},
    onPlay: () -> Unit = {},
    onPause: () -> Unit = {},
    onResume: () -> Unit = {},
    onStop: () -> Unit = {},
    onRename: () -> Unit = {},
    onAction: () -> Unit = {},
    viewItem: ViewItem,
    titleStyle: TextStyle = LocalAppTypography.current.headline,
    backgroundColor: Color = LocalAppColors.current.background,
    decoration: f2.u_2? = null,
    lazyListState: LazyListState? = null,
    isSelectionModeActive: Boolean = false,
    showBackButton: Boolean = true,
    showAction: Boolean = true,
    isPaused: Boolean = false,
    isCompleted: Boolean = true,
    useImageHeader: Boolean = false,
) {
    // A caller-supplied state lets the caller observe or drive the scroll position. Otherwise a
    // remembered one keeps the position across recompositions.
    val listState = lazyListState ?: rememberLazyListState()

    // Measured sizes reported by the header and consumed by the top bar layouts.
    val titleOffset = remember { mutableIntStateOf(0) }
    // Read only by TopBarLayout.
    val headerHeight = remember { mutableIntStateOf(0) }
    // Read only by ImageHeaderLayout, kept apart from headerHeight so each layout has its own
    // measurement.
    val imageHeaderHeight = remember { mutableIntStateOf(0) }
    // Both layouts read this flag through .value, so any change recomposes this function.
    val isHeaderCollapsed = remember { mutableStateOf(false) }

    // The action button is wrapped in a lambda so the layout decides where to place it.
    val action: (@Composable () -> Unit)? = if (showAction) {
        { TopBarActionButton(onClick = onAction) }
    } else {
        // With showAction false the layouts receive no action slot at all.
        null
    }

    // Built anew on each recomposition with the current arguments. The same header is given to
    // whichever layout is chosen below.
    val header: @Composable () -> Unit = {
        ContentHeader(
            modifier = modifier,
            viewItem = viewItem,
            itemState = itemState,
            isSelectionModeActive = isSelectionModeActive,
            decoration = decoration,
            titleStyle = titleStyle,
            backgroundColor = backgroundColor,
            logo = logo,
            displayMode = displayMode,
            listKind = listKind,
            onPlay = onPlay,
            isPaused = isPaused,
            isCompleted = isCompleted,
            onResume = onResume,
            onPause = onPause,
            onStop = onStop,
            onRename = onRename,
            headerHeight = headerHeight,
            onRetry = onRetry,
            onSelect = onSelect,
            isHeaderCollapsed = isHeaderCollapsed,
            titleOffset = titleOffset,
            imageHeaderHeight = imageHeaderHeight,
        )
    }

    // Forwards to content with the layout's LazyListScope as receiver, so the caller's items are
    // emitted into the layout's list.
    val listContent: LazyListScope.() -> Unit = { content(this) }

    if (useImageHeader) {
        // Only a UrlLogo carries a URL to parse; any other Logo gives a null imageUri.
        val logoUri = (logo as? UrlLogo)?.url?.let { Uri.parse(it) }
        ImageHeaderLayout(
            listState = listState,
            title = viewItem.title,
            headerHeight = imageHeaderHeight.intValue,
            showBackButton = showBackButton,
            onShare = onShare,
            onBackClick = onBackClick,
            action = action,
            isHeaderCollapsed = isHeaderCollapsed.value,
            header = header,
            imageUri = logoUri,
            content = listContent,
        )
    } else {
        // Unlike the image layout, this layout also gets titleOffset, titleResId, itemCount and
        // topBarType, and uses headerHeight rather than imageHeaderHeight.
        TopBarLayout(
            listState = listState,
            title = viewItem.title,
            titleOffset = titleOffset.intValue,
            headerHeight = headerHeight.intValue,
            titleResId = titleResId,
            itemCount = viewItem.itemCount,
            onBackClick = onBackClick,
            topBarType = topBarType,
            showBackButton = showBackButton,
            onShare = onShare,
            action = action,
            isHeaderCollapsed = isHeaderCollapsed.value,
            header = header,
            content = listContent,
        )
    }
}

/*
 * Renders the library screen with Compose. myLibraryScreen collects the view model's state and
 * picks a layout for each state type, routing every user action back to a view model method. Each
 * layout is built on myLibraryRootView, which owns the lazy list state, scrolls the list to the
 * given index, keeps the list clear of the status bar or display cutout depending on orientation,
 * and draws a top scrim over it. Card rows come from viewItemCard, which passes the whole series
 * item back to its click and long-click handlers.
 */
package app.mylibrary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.library2.BookmarksViewModel
import app.library2.LibraryRootViewItem
import app.library2.LoadingState
import app.library2.OnlySavedSessions
import app.library2.SessionsListState
import app.library2.ViewLoaded
import app.mylibrary.MyLibrarySeriesViewItem
import app.navigation.Navigator
import app.ui.actions2.PrimaryButton
import app.ui.card.CardWidth
import app.ui.card.ImageSize
import app.ui.card.ListItemCard
import app.ui.divider.Divider
import app.ui.scrim.TopScrim
import app.ui.tooltip.ActionCard
import app.theme.LocalDimensions
import app.ui.util.ScrollToIndexEffect
import app.ui.util.contentDescription
import app.ui.util.isLandscape
import app.ui.util.thenIf
import org.quasania.android.R
import ui.pillbar.FilterPillBar
import ui.pillbar.PillBarViewItem

/**
 * Wraps one card in a column tagged with the item id for UI tests and described by its subtitle
 * for accessibility. The divider is left out only when hideDivider is true, and myLibraryLayout
 * always passes false.
 */
@Composable
fun contentRow(
    viewItem: MyLibrarySeriesViewItem,
    onClick: (MyLibrarySeriesViewItem) -> Unit,
    onLongClick: (MyLibrarySeriesViewItem) -> Unit,
    hideDivider: Boolean,
) {
    Column(
        modifier = Modifier
            .testTag("ContentRow " + viewItem.id)
            .contentDescription(viewItem.subtitle)
    ) {
        viewItemCard(onClick, onLongClick, viewItem)
        if (!hideDivider) {
            Divider()
        }
    }
}

/**
 * The default padding reads LocalDimensions where the button is composed, so it follows the
 * current theme's medium spacing unless the caller passes its own padding.
 */
@Composable
fun createPlaylistButton(
    onCreatePlaylist: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(LocalDimensions.current.mediumSpacing),
) {
    PrimaryButton(
        stringResource(R.string.my_library_v3_create_playlist),
        onCreatePlaylist,
        false,
        Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .testTag("createPlaylistButton"),
        null,
    )
}

/**
 * The Dismiss button only calls hideTooltip. The card goes away only if the caller's state then
 * changes to a layout without it.
 */
@Composable
fun showEmptyViewTooltip(hideTooltip: () -> Unit, modifier: Modifier) {
    ActionCard(
        modifier = modifier,
        title = stringResource(R.string.my_library_v3_empty_view_tooltip_title),
        text = stringResource(R.string.my_library_v3_empty_view_tooltip_description),
        confirmText = stringResource(R.string.dismiss),
        onConfirm = hideTooltip,
    )
}

/**
 * Shared shell for every layout: callers supply their list items as a LazyListScope block, and the
 * items are laid out in the order the block adds them.
 */
@Composable
fun myLibraryRootView(
    modifier: Modifier = Modifier,
    scrollIndex: Int,
    content: LazyListScope.() -> Unit,
) {
    // The list state is remembered across recompositions, so ScrollToIndexEffect keeps acting on
    // the same list when scrollIndex changes.
    val listState = rememberLazyListState()
    ScrollToIndexEffect(listState, scrollIndex)
    val isLandscape = isLandscape()
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .thenIf(isLandscape) { displayCutoutPadding() }
                .fillMaxSize()
                .testTag("myLibraryRootBaseView"),
            state = listState,
            // In portrait the list keeps clear of the status bar
            contentPadding = if (isLandscape) {
                // In landscape the modifier's displayCutoutPadding already insets the list, so no
                // content padding is added.
                PaddingValues()
            } else {
                // Only the top side of the status bar inset is used, so the list gets no extra
                // bottom or side padding in portrait.
                WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues()
            },
        ) {
            content()
        }
        // The scrim is placed after the list in the same Box, so it is drawn above the list's top
        // edge while content scrolls under it.
        TopScrim(Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun myLibraryLayout(
    modifier: Modifier = Modifier,
    onCreatePlaylistClick: () -> Unit = {},
    onItemClick: (MyLibrarySeriesViewItem) -> Unit = {},
    onShowAllClick: () -> Unit = {},
    onItemLongClick: (MyLibrarySeriesViewItem) -> Unit = {},
    onItemActionClick: (MyLibrarySeriesViewItem) -> Unit = {},
    onSectionClick: (Any) -> Unit = {},
    viewItem: LibraryRootViewItem?,
    scrollIndex: Int,
) {
    myLibraryRootView(modifier, scrollIndex) {
        if (viewItem != null) {
            // Each series item becomes a contentRow, and the create-playlist button always follows
            // them. With three items, the button sits at list index 3, which matters for the
            // scroll index passed in.
            items(viewItem.items) { item ->
                contentRow(item, onItemClick, onItemLongClick, hideDivider = false)
            }
        }
        // With a null viewItem, as in the loading state, the button is the only entry in the list.
        item { createPlaylistButton(onCreatePlaylistClick) }
    }
}

@Composable
fun contentArea(
    modifier: Modifier = Modifier,
    onTooltipDismiss: () -> Unit,
) {
    // The scroll index is fixed at 0 because this list holds only the empty-view tooltip.
    myLibraryRootView(modifier, 0) {
        item { showEmptyViewTooltip(onTooltipDismiss, Modifier) }
    }
}

@Composable
fun viewItemRow(
    modifier: Modifier = Modifier,
    onCreatePlaylistClick: () -> Unit,
    onItemClick: (MyLibrarySeriesViewItem) -> Unit,
    onTooltipDismiss: () -> Unit,
    onFilterSelected: (Any) -> Unit,
    onFilterClear: () -> Unit,
    onItemLongClick: (MyLibrarySeriesViewItem) -> Unit,
    viewItem: MyLibrarySeriesViewItem,
    pillBarViewItem: PillBarViewItem,
    scrollIndex: Int,
) {
    // The entries sit at fixed positions: filter bar 0, create-playlist button 1, the single card
    // 2, tooltip 3. A scrollIndex of 2 therefore targets the card.
    myLibraryRootView(modifier, scrollIndex) {
        item { filterBar(onFilterSelected, onFilterClear, pillBarViewItem) }
        item { createPlaylistButton(onCreatePlaylistClick) }
        item { viewItemCard(onItemClick, onItemLongClick, viewItem) }
        item { showEmptyViewTooltip(onTooltipDismiss, Modifier) }
    }
}

@Composable
fun filterBar(
    onFilterSelected: (Any) -> Unit,
    onFilterClear: () -> Unit,
    viewItem: PillBarViewItem,
) {
    // Vertical and horizontal padding come from two different theme spacings. The selection lambda
    // forwards the pill bar's value to onFilterSelected unchanged.
    FilterPillBar(
        Modifier
            .padding(vertical = LocalDimensions.current.smallSpacing)
            .padding(horizontal = LocalDimensions.current.mediumSpacing),
        { onFilterSelected(it) },
        onFilterClear,
        viewItem,
    )
}

@Composable
fun myLibraryScreen(viewModel: BookmarksViewModel, navigator: Navigator) {
    // collectAsState recomposes this screen on each new state value. LoadingState and ViewLoaded
    // share myLibraryLayout, with loading getting no items and the default no-op callbacks. Any
    // state type not matched here renders nothing.
    when (val state = viewModel.viewState(navigator).collectAsState().value) {
        is LoadingState -> myLibraryLayout(viewItem = null, scrollIndex = 0)
        is ViewLoaded -> myLibraryLayout(
            onCreatePlaylistClick = { viewModel.onCreatePlaylistClick() },
            onItemClick = { viewModel.onItemClick(it) },
            onShowAllClick = { viewModel.onShowAllClick() },
            onItemLongClick = { viewModel.onItemLongClick(it) },
            onItemActionClick = { viewModel.onItemActionClick(it) },
            onSectionClick = { viewModel.onSectionClick(it) },
            viewItem = state.viewItem,
            scrollIndex = state.scrollEventId,
        )
        is SessionsListState -> contentArea(
            onTooltipDismiss = { viewModel.onTooltipDismiss() },
        )
        is OnlySavedSessions -> viewItemRow(
            onCreatePlaylistClick = { viewModel.onCreatePlaylistClick() },
            onItemClick = { viewModel.onItemClick(it) },
            onTooltipDismiss = { viewModel.onTooltipDismiss() },
            onFilterSelected = { viewModel.onFilterSelected(it) },
            onFilterClear = { viewModel.onFilterClear() },
            onItemLongClick = { viewModel.onItemLongClick(it) },
            viewItem = state.item,
            pillBarViewItem = state.filtersViewItem,
            scrollIndex = state.scrollEventId,
        )
        else -> {}
    }
}

@Composable
fun viewItemCard(
    onClick: (MyLibrarySeriesViewItem) -> Unit,
    onLongClick: (MyLibrarySeriesViewItem) -> Unit,
    viewItem: MyLibrarySeriesViewItem,
) {
    // The image size switches on orientation, large in landscape and small in portrait. The click
    // lambdas capture viewItem, so handlers receive the series item itself rather than a click
    // event.
    ListItemCard(
        width = CardWidth.Adaptive,
        image = viewItem.image,
        imageSize = if (isLandscape()) ImageSize.lg else ImageSize.sm,
        title = viewItem.title,
        subtitle = viewItem.subtitle,
        description = viewItem.description,
        isClickable = true,
        isLongClickable = true,
        onClick = {
            onClick(viewItem)
        },
        onLongClick = {
            onLongClick(viewItem)
        },
        badge = viewItem.badge,
        duration = viewItem.duration,
        progress = viewItem.progress,
        isLocked = viewItem.isLocked,
        isCompleted = viewItem.isCompleted,
        isDownloaded = viewItem.isDownloaded,
        isFavorite = viewItem.isFavorite,
        isNew = viewItem.isNew,
    )
}

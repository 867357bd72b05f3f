/*
 * Renders an explore list screen driven by UpNextLanderViewModel. ExploreRoute asks the view model
 * to load, observes its state as LiveData and picks a layout. A loaded state goes to
 * ExploreContent, which fills the shared ScreenContent frame with one row per item and a trailing
 * add button. A loading state goes to ScreenWithDefaults, which shows the same frame and toolbar
 * with an empty list. User actions are passed back to the view model as callbacks.
 */
package app.action2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.content8.ContentScreen
import app.lambdas4.ContentAlignment
import app.ui.compose7.PlaylistRow
import app.ui.compose7.FenveVia
import app.ui.compose7.SessionRow
import app.ui.section.SectionCard
import app.theme.LocalDimensions
import ipc.ItemSource
import org.koin.androidx.compose.koinViewModel
import upnext.lander.events.ListItem
import upnext.lander.events.Loading
import upnext.lander.events.Playlist
import upnext.lander.events.Series
import upnext.lander.events.Session
import upnext.lander.events.UpNextLanderViewItem
import upnext.lander.events.UpNextLanderViewModel
import upnext.lander.events.ViewLoaded

@Composable
fun ScreenWithDefaults(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewItem: UpNextLanderViewItem
) {
    // The empty content lambda leaves only the frame, toolbar and back handling while loading.
    ScreenContent(
        modifier = modifier,
        onBackClick = onBackClick,
        viewItem = viewItem,
        content = {}
    )
}

@Composable
fun ExploreRoute(
    title: String,
    viewModel: UpNextLanderViewModel = koinViewModel(),
    navigator: ItemSource
) {
    // Sets the loading state and starts the subscription while no state is set yet
    viewModel.load(title, navigator)
    // load and observeState are called again on every recomposition of this function.
    val state = viewModel.observeState(navigator).observeAsState().value

    // observeAsState yields null before the first emission, so that case, like any state other
    // than ViewLoaded or Loading, draws nothing.
    when (state) {
        is ViewLoaded -> {
            // Three-dot clicks reach each row as its favorite callback, through ItemContent's
            // onActionClicked.
            ExploreContent(
                onBackClick = { viewModel.onBackClicked() },
                onExploreTab = { viewModel.onExploreTabClicked() },
                onItemClicked = { viewModel.onItemClicked(it) },
                onThreeDotMenuClick = { viewModel.onThreeDotMenuClick(it) },
                viewItem = state.viewItem
            )
        }
        is Loading -> {
            ScreenWithDefaults(
                onBackClick = { viewModel.onBackClicked() },
                viewItem = state.viewItem
            )
        }
        else -> {
        }
    }
}

@Composable
fun ExploreContent(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onExploreTab: () -> Unit,
    onItemClicked: (ListItem) -> Unit,
    onThreeDotMenuClick: (ListItem) -> Unit,
    viewItem: UpNextLanderViewItem,
) {
    // Builds one read-only ItemContent row per entry of viewItem.items, then one ActionButton as
    // the last item. Three items give four list entries, and no items give only the button.
    ScreenContent(
        modifier = modifier,
        onBackClick = onBackClick,
        viewItem = viewItem,
        content = {
            items(viewItem.items) { listItem ->
                ItemContent(
                    onItemClicked = onItemClicked,
                    onActionClicked = onThreeDotMenuClick,
                    isEditable = false,
                    viewItem = listItem
                )
            }
            item {
                ActionButton(onClick = onExploreTab)
            }
        }
    )
}

@Composable
fun ScreenContent(
    modifier: Modifier,
    onBackClick: () -> Unit,
    viewItem: UpNextLanderViewItem,
    content: LazyListScope.() -> Unit
) {
    // loading and idle are fixed to false, and retry does nothing. The loading case is shown
    // instead by the empty list that ScreenWithDefaults passes.
    ContentScreen(
        modifier = modifier.fillMaxSize(),
        contentAlignment = ContentAlignment.Centered,
        header = null,
        footer = null,
        content = { content() },
        onBackClick = onBackClick,
        onRetryClick = {},
        toolbar = viewItem.toolbar,
        loading = false,
        idle = false
    )
}

@Composable
fun ItemContent(
    onItemClicked: (ListItem) -> Unit,
    onActionClicked: (ListItem) -> Unit,
    isEditable: Boolean,
    viewItem: ListItem,

    ) {
    // Each row gets its inner item, but its callbacks hand back the whole ListItem wrapper. A
    // ListItem that is none of these three draws nothing.
    when (viewItem) {
        is Series -> {
            FenveVia(
                series = viewItem.item,
                isEditable = isEditable,
                onItemClick = { onItemClicked(viewItem) },
                onFavoriteClick = { onActionClicked(viewItem) }
            )
        }
        is Session -> {
            SessionRow(
                item = viewItem.item,
                isEditable = isEditable,
                onClick = { onItemClicked(viewItem) },
                onFavoriteClick = { onActionClicked(viewItem) }
            )
        }
        is Playlist -> {
            PlaylistRow(
                item = viewItem.item,
                isEditable = isEditable,
                onClick = { onItemClicked(viewItem) },
                onFavoriteClick = { onActionClicked(viewItem) }
            )
        }
    }
}


@Composable
fun ActionButton(
    onClick: () -> Unit,
) {
    val dimensions = LocalDimensions.current
    // Empty title and subtitle leave the card holding only the "+" button, which runs the
    // explore-tab callback.
    SectionCard(
        modifier = Modifier
            .padding(horizontal = dimensions.contentPadding)
            .padding(top = dimensions.contentPadding),
        title = "",
        subtitle = "",
        content = {
            Button(onClick = onClick) {
                Text("+")
            }
        }
    )
}

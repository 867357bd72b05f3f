/*
 * Draws the My Library tab from the view model's LiveData state. The view model comes from a Koin
 * scope qualified by its own type. A loading indicator stays up until the first state arrives. The
 * saved-sessions count comes from a separate bookmarks stream that starts at 0. Taps take two
 * routes: the saved-sessions row goes through the hosting view's nav controller, while playlist
 * rows and their options sheets go through the global navigator. A sort pick goes back to the view
 * model and returns as a new state.
 */
package app.library2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.activity.rememberQualifiedScope
import app.bookmark2.GetBookmarkedSessions
import app.home.ActionHomeFragmentToSavedSessionsFragment
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.Playlist
import app.screen.PlaylistNavigationParams
import app.navigation5.CompositeGlobalNavigator
import app.mylibrary.MyLibrarySortingViewItem
import app.mylibrary.SortItem
import app.theme.LocalAppColors
import contentinfo.ContentItem as PlaylistModel
import kotlinx.coroutines.reactive.asFlow
import loading.LoadingIndicator
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.analytics.MyLibraryRoot

/** The My Library tab: its sort options, the saved sessions, then the user's playlists in that order. */
@Composable
fun MyLibraryRootContent(
    viewModel: MyLibraryRootViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(MyLibraryRootViewModel::class))
    )
) {
    // Keyed on the view model, so getState is called once per instance. observeAsState gives null
    // until the first posted value.
    val state by remember(viewModel) { viewModel.getState() }.observeAsState()
    val colors = LocalAppColors.current
    val navigator = koinInject<CompositeGlobalNavigator>()
    val bookmarkedSessions = koinInject<GetBookmarkedSessions>()
    // The stream of bookmarked sessions is reduced to its size. The row shows 0 until the stream
    // first emits, and it updates whenever the bookmarks change.
    val savedCount by remember(bookmarkedSessions) { bookmarkedSessions.observe().map { it.size }.asFlow() }.collectAsState(0)
    val view = LocalView.current
    // While no state has been posted, only the loading column is composed and the function returns
    // here, so nothing below runs.
    val viewItem = state ?: return Column(Modifier.screenModifier()) { LoadingIndicator() }
    LazyColumn(Modifier.screenModifier().background(colors.background)) {
        // The view model stores the picked option in its sorting repository. The re-sorted list
        // then arrives through the same LiveData, so nothing is re-sorted locally.
        item { sortingBar(viewItem.sortingViewItem, viewModel::onSortingSelected) }
        item {
            // No onMore is passed, so this row has no options button.
            listRow(stringResource(R.string.my_library_saved_sessions_title), savedCount) {
                // The null argument is passed as it stands to the saved sessions screen.
                view.findNavController().navigate(ActionHomeFragmentToSavedSessionsFragment(null))
            }
        }
        // Only ContentItem entries become rows. No keys are given, so rows are identified by
        // position and a re-sort recomposes them in place.
        items(viewItem.items.filterIsInstance<PlaylistModel>()) {
            // A playlist's more button opens its options sheet.
            val options = { navigator.navigate(BottomSheetContentOptionsGlobalDestination(PlaylistNavigationParams(it.id, MyLibraryRoot, BottomSheetNavigationSource.Playlist))) }
            // The count shown is the playlist's item count. For example, a playlist of 3 items
            // reads with the plural form for 3.
            listRow(it.title, it.items.size, options) { navigator.navigate(Playlist(it.id, false)) }
        }
    }
}

/**
 * Draws one clickable label per sort option, in the order of the view item's list.
 */
@Composable
private fun sortingBar(viewItem: MyLibrarySortingViewItem, onSelected: (SortItem) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        // isSelected uses equality, so the highlight depends on selectedItem being equal to one of
        // these items; toViewItem picks it from this same list.
        viewItem.items.forEach { item ->
            // The picked order is drawn bold and in the accent colour.
            val isSelected = item == viewItem.selectedItem
            Text(
                item.title,
                Modifier.clickable { onSelected(item) }.padding(8.dp),
                color = if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.textSecondary,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Draws a full-width clickable row with the title and a plural count. The options glyph appears
 * only when onMore is given.
 */
@Composable
private fun listRow(title: String, sessionCount: Int, onMore: (() -> Unit)? = null, onClick: () -> Unit) {
    // A playlist (or the saved sessions) opens in the tab's own back stack.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight takes all width the glyph leaves, pushing the glyph to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = LocalAppColors.current.textPrimary)
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, 1 picks the singular form and formats it with 1.
            Text(
                pluralStringResource(R.plurals.my_library_v3_total_sessions, sessionCount, sessionCount),
                color = LocalAppColors.current.textSecondary,
            )
        }
        // The glyph itself tells a screen reader nothing, so this string built from the title
        // becomes its content description.
        val options = stringResource(R.string.options_for, title)
        // The semantics modifier comes before clickable, so the description sits on the clickable
        // node.
        if (onMore != null) Text("⋮", Modifier.semantics { contentDescription = options }.clickable(onClick = onMore).padding(8.dp), color = LocalAppColors.current.textSecondary)
    }
}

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.activity.rememberQualifiedScope
import app.globalactions.Playlist
import app.navigation5.CompositeGlobalNavigator
import app.mylibrary.MyLibrarySortingViewItem
import app.mylibrary.SortItem
import app.theme.LocalAppColors
import contentinfo.ContentItem as PlaylistModel
import loading.LoadingIndicator
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R

/** The My Library tab: its sort options, then the user's playlists in that order. */
@Composable
fun MyLibraryRootContent(
    viewModel: MyLibraryRootViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(MyLibraryRootViewModel::class))
    )
) {
    val state by remember(viewModel) { viewModel.getState() }.observeAsState()
    val colors = LocalAppColors.current
    val navigator = koinInject<CompositeGlobalNavigator>()
    val viewItem = state ?: return Column(Modifier.screenModifier()) { LoadingIndicator() }
    LazyColumn(Modifier.screenModifier().background(colors.background)) {
        item { sortingBar(viewItem.sortingViewItem, viewModel::onSortingSelected) }
        items(viewItem.items.filterIsInstance<PlaylistModel>()) { playlistRow(it) { navigator.navigate(Playlist(it.id, false)) } }
    }
}

@Composable
private fun sortingBar(viewItem: MyLibrarySortingViewItem, onSelected: (SortItem) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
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

@Composable
private fun playlistRow(playlist: PlaylistModel, onClick: () -> Unit) {
    // A playlist opens its lander in the tab's own back stack.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(playlist.title, color = LocalAppColors.current.textPrimary)
        Text(
            pluralStringResource(R.plurals.my_library_v3_total_sessions, playlist.items.size, playlist.items.size),
            color = LocalAppColors.current.textSecondary,
        )
    }
}

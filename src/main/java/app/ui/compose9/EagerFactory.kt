package app.ui.compose9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activity.rememberQualifiedScope
import app.explore.ExploreViewModel
import app.explore.SearchCleared
import app.explore.SearchSubmitted
import app.explore.SearchUiState
import app.explore.WidgetButtonBarLoaded
import app.explore.WidgetListLoaded
import app.flow3.Navigator
import app.home.items.HomeTab
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R
import widgets.HomeWidgetList
import widgets.rememberWidgetEventHandler

/** The explore screen, as app.explore.ExploreContent shows it with the explore tab's navigator. */
object EagerFactory {
    /**
     * The header with the search button, the offline search alert while it is shown, and the
     * widgets the backend lays out for the explore tab. With no [viewModel] given, the screen's
     * own comes from Koin, in the scope of its type.
     */
    @JvmStatic
    @Composable
    fun Provide(viewModel: ExploreViewModel?, navigator: Navigator) {
        val model = viewModel ?: koinViewModel<ExploreViewModel>(
            scope = rememberQualifiedScope(TypeQualifier(ExploreViewModel::class))
        )
        // Attaching the navigator starts loading the widgets.
        val state by remember(model, navigator) { model.attachNavigator(navigator) }.observeAsState()
        val current = state as? SearchUiState
        val viewItem = when (current) {
            is WidgetButtonBarLoaded -> current.viewItem
            is WidgetListLoaded -> current.viewItem
            else -> null
        }
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().background(colors.background)) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.menu_explore), Modifier.weight(1f), style = typography.headline, color = colors.textPrimary)
                Text(
                    stringResource(R.string.content_description_search),
                    Modifier.clickable { model.handleEvent(SearchSubmitted) }.padding(8.dp),
                    style = typography.body,
                    color = colors.textPrimary,
                )
            }
            if (current?.isSearchOfflineAlertVisible() == true) {
                Column(Modifier.fillMaxWidth().clickable { model.handleEvent(SearchCleared) }.padding(16.dp)) {
                    Text(stringResource(R.string.search_offline_title), style = typography.title, color = colors.textPrimary)
                    Text(stringResource(R.string.search_continue_offline_message), style = typography.body, color = colors.textSecondary)
                }
            }
            // The list stands from the start, empty until the widgets are loaded.
            Box(Modifier.weight(1f)) {
                HomeWidgetList(viewItem?.visibleWidgets.orEmpty(), Modifier, rememberLazyListState(), HomeTab.Explore, rememberWidgetEventHandler())
            }
        }
    }
}

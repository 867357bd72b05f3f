package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.items.BaseMarker
import app.feed.items.ItemViewMapper
import app.flow3.ComposableContent
import app.home.items.ButtonBar
import app.home.items.Carousel
import app.home.items.Collection2
import app.home.items.FeedItem
import app.home.items.HomeTab
import app.home.items.ShareItem
import app.home.items.SpotlightCarouselItem
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject

/**
 * The home screen's widgets, in the order of [items] (one marker a widget); each draws the widget
 * that the backend lays out on [tab] under the marker's id. [onEvent] gets the events the widgets
 * send.
 */
@Composable
fun HomeWidgetList(
    items: List<BaseMarker>,
    modifier: Modifier,
    listState: LazyListState,
    tab: HomeTab = HomeTab.Home,
    onEvent: (ComposableContent) -> Unit,
) {
    val getWidgets = koinInject<GetWidgetsUseCase>()
    val widgets by produceState(emptyList<FeedItem>(), items, tab) {
        value = runCatching { getWidgets.execute(tab).firstOrError().await() }.getOrDefault(emptyList())
    }
    val markerOf = ItemViewMapper()
    LazyColumn(modifier.fillMaxSize(), listState) {
        items(items) { marker ->
            widgets.firstOrNull { markerOf.map(it) == marker }?.let { HomeWidget(it) }
        }
    }
}

/** One widget: its title, and the entries it lists (subtitle, cards, buttons). */
@Composable
private fun HomeWidget(widget: FeedItem) {
    val entries = when (widget) {
        is Carousel -> listOfNotNull(widget.subtitle) + widget.items.mapNotNull { it.title ?: it.caption }
        is SpotlightCarouselItem -> widget.items.filterIsInstance<app.home.items.CarouselItem>().mapNotNull { it.title ?: it.caption }
        is ButtonBar -> widget.barItems.map { it.label }
        is Collection2 -> listOf(widget.subtitle)
        is ShareItem -> listOfNotNull(widget.subtitle, widget.ctaText)
        else -> emptyList()
    }.filter { it.isNotEmpty() }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (widget.title.isNotEmpty()) {
            Text(widget.title, style = LocalAppTypography.current.title, color = LocalAppColors.current.textPrimary)
        }
        entries.forEach {
            Text(it, style = LocalAppTypography.current.body, color = LocalAppColors.current.textSecondary)
        }
    }
}

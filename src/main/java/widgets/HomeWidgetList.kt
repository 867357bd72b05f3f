package widgets

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.items.BaseMarker
import app.feed.items.ItemViewMapper
import app.flow3.ComposableContent
import app.home.items.ButtonBar
import app.content2.PackContentRepository
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.course3.CourseDataModel
import app.globalactions.Collection2 as CollectionDestination
import app.globalactions.Conversation
import app.globalactions.Pack
import app.globalactions.Playlist
import app.globalactions.UpNext
import app.home.items.Carousel
import app.home.items.Collection2
import app.home.items.FeedItem
import app.home.items.HomeTab
import app.home.items.PlaylistItem2
import app.home.items.ShareItem
import app.home.items.SpotlightCarouselItem
import app.home.items.UpNextItem
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CoursePlayback
import app.util.optional.Optional2
import app.widget.ContentSelected
import course2.CourseType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject
import org.quasania.presentation.analytics.ExploreNavigationSource
import org.quasania.presentation.analytics.Home
import timber.log.Timber

/**
 * The home screen's widgets, in the order of [items] (one marker a widget); each draws the widget
 * that the backend lays out on [tab] under the marker's id. [onEvent] gets the events the widgets
 * send: [ContentSelected] for a tapped card or button.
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
            widgets.firstOrNull { markerOf.map(it) == marker }?.let { HomeWidget(it, onEvent) }
        }
    }
}

/**
 * One widget: its title, and the entries it lists (subtitle, cards, buttons). A card or button sends
 * [ContentSelected] with its content's id; the title of a playlist, collection or up next widget opens
 * its screen in the current tab.
 */
@Composable
private fun HomeWidget(widget: FeedItem, onEvent: (ComposableContent) -> Unit) {
    val navigator = koinInject<CompositeGlobalNavigator>()
    val select = { id: String -> { onEvent(ContentSelected(id)) } }
    val entries: List<Pair<String?, (() -> Unit)?>> = when (widget) {
        is Carousel -> listOf(widget.subtitle to null) + widget.items.map { (it.title ?: it.caption) to select(it.id) }
        is SpotlightCarouselItem -> widget.items.filterIsInstance<app.home.items.CarouselItem>().map { (it.title ?: it.caption) to select(it.id) }
        is ButtonBar -> widget.barItems.map { it.label to select(it.id) }
        is Collection2 -> listOf(widget.subtitle to null)
        is ShareItem -> listOf(widget.subtitle to null, widget.ctaText to null)
        else -> emptyList()
    }.filter { !it.first.isNullOrEmpty() }
    val source = if (widget.tab == HomeTab.Explore) ExploreNavigationSource else Home(null)
    val openLander: (() -> Unit)? = when (widget) {
        is PlaylistItem2 -> { { navigator.navigate(Playlist(widget.hash, false)) } }
        is Collection2 -> { { navigator.navigate(CollectionDestination(widget.collectionId, source)) } }
        is UpNextItem -> { { navigator.navigate(UpNext(widget.title, Home(null))) } }
        else -> null
    }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (widget.title.isNotEmpty()) {
            Text(widget.title, openLander?.let { Modifier.clickable(onClick = it) } ?: Modifier, style = LocalAppTypography.current.title, color = LocalAppColors.current.textPrimary)
        }
        entries.forEach { (text, onClick) ->
            Text(text!!, onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier, style = LocalAppTypography.current.body, color = LocalAppColors.current.textSecondary)
        }
    }
}

/**
 * What a home or explore screen does with its widgets' events, as app.widget.WidgetEventProcessor does
 * with [ContentSelected]: a pack opens; a session opens its conversation's screen if it is one, else
 * plays ([CoursePlayback]: the subscribe sheet while it is locked).
 */
@Composable
fun rememberWidgetEventHandler(): (ComposableContent) -> Unit {
    val packs = koinInject<PackContentRepository>()
    val courses = koinInject<GetCourseByIdUseCase>()
    val navigator = koinInject<CompositeGlobalNavigator>()
    val playback = koinInject<CoursePlayback>()
    return remember(packs, courses, navigator, playback) {
        { event ->
            val id = (event as ContentSelected).id
            packs.observePack(id).firstElement()
                .zipWith(courses.buildCourseById(CourseParams(id, null)).firstElement(), ::Pair)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (pack, found) ->
                    val course = found.orNull() as? CourseDataModel
                    when {
                        pack is Optional2.Success -> navigator.navigate(Pack(id, null, null, null))
                        course == null -> Timber.d("Widget: no content $id")
                        CourseType.fromId(course.courseType) == CourseType.Conversation -> navigator.navigate(Conversation(id, Home(null)))
                        else -> playback.play(id, null, Home(null))
                    }
                }) { Timber.e(it, "Widget: can't open $id") }
        }
    }
}

/*
 * Compose screens for the home view model. showState observes its LiveData state and shows a
 * loading indicator or the loaded widget list, and unknown states render nothing. showItem picks
 * the background, wires scroll-to-top, and adds a one-shot scroll to the pinned-items widget.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import app.activity.rememberQualifiedScope
import app.feed.items.PinnedItemsKey
import app.home.HomeViewItem as HomeItems
import app.home.HomeLoaded
import home.HomeLoading
import app.home.HomeViewModel
import loading.LoadingIndicator
import modifiers.screenModifier
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import scrolling.ScrollToTopEffect
import app.theme.LocalAppColors
import theme.LocalUseVariantBackground
import widgets.HomeWidgetList
import widgets.rememberWidgetEventHandler

@Composable
fun showLoading() {
    Column(modifier = Modifier.screenModifier()) {
        LoadingIndicator()
    }
}

@Composable
fun showState(
    viewModel: HomeViewModel = koinViewModel(
        scope = rememberQualifiedScope(TypeQualifier(HomeViewModel::class))
    )
) {
    // remember keyed on viewModel keeps the same LiveData across recompositions. The state is null
    // until the first value arrives, which falls through to the empty branch.
    val state by remember(viewModel) { viewModel.getState() }.observeAsState()
    when (val current = state) {
        is HomeLoaded -> showItem(
            current.content,
            current.scrollEventId,
            current.scrollToQuaveViaEventId
        )

        is HomeLoading -> showLoading()

        else -> {}
    }
}

@Composable
fun showItem(
    content: HomeItems,
    scrollEventId: Int,
    scrollToQuaveViaEventId: Int?
) {
    val listState = rememberLazyListState()
    val backgroundColor = if (LocalUseVariantBackground.current) {
        LocalAppColors.current.backgroundVariant
    } else {
        LocalAppColors.current.background
    }
    ScrollToTopEffect(listState, scrollEventId)
    scrollToMatch(listState, scrollToQuaveViaEventId, content.widgets) { it is PinnedItemsKey }
    HomeWidgetList(content.widgets, Modifier.background(backgroundColor), listState, onEvent = rememberWidgetEventHandler())
}

@Composable
fun <T> scrollToMatch(
    listState: LazyListState,
    scrollToQuaveViaEventId: Int?,
    items: List<T>,
    predicate: (T) -> Boolean
) {
    // Seeded with the event id present at first composition, so an id already pending when the
    // screen appears counts as handled and does not scroll. A null id seeds 0.
    val handledEventId = remember { mutableIntStateOf(scrollToQuaveViaEventId ?: 0) }
    val targetIndex = items.indexOfFirst(predicate)
    val totalItems = items.size
    // Scrolls to the first matching item once per new pinned-widget event
    LaunchedEffect(scrollToQuaveViaEventId, listState.layoutInfo.totalItemsCount) {
        // The effect restarts when the event id or the laid-out item count changes, so a scroll
        // skipped before layout is retried. For example, id 3 with handled id 2 and a target at
        // index 4 of 6 items scrolls to 4 and records 3. A missing match gives -1 and fails the
        // range check.
        if (scrollToQuaveViaEventId != null &&
            scrollToQuaveViaEventId != handledEventId.intValue &&
            targetIndex in 0 until totalItems
        ) {
            listState.animateScrollToItem(targetIndex)
            // Recorded only after the animated scroll completes. If the effect is cancelled
            // mid-scroll, the id stays unhandled and a later restart retries it.
            handledEventId.intValue = scrollToQuaveViaEventId
        }
    }
}

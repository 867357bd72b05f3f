package scrolling

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

/**
 * Scrolls [listState] to the top once per new [scrollEventId]; the id the list first shows with
 * counts as handled.
 */
@Composable
fun ScrollToTopEffect(listState: LazyListState, scrollEventId: Int) {
    val handledEventId = remember { mutableIntStateOf(scrollEventId) }
    LaunchedEffect(scrollEventId) {
        if (scrollEventId != handledEventId.intValue) {
            listState.animateScrollToItem(0)
            handledEventId.intValue = scrollEventId
        }
    }
}

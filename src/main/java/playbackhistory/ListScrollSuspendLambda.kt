package playbackhistory

import androidx.compose.foundation.lazy.LazyListState

// Scrolls back to the top; tag 0 only does so while the list is still near the top
private suspend fun ListScrollSuspendLambda(
    tag: Int,
    scrollState: LazyListState,
    shouldScroll: Boolean
) {
    if (tag == 0) {
        if (shouldScroll) {
            // Index 1 is allowed so a new item inserted above the first one still pulls the list
            // to the top, but only while the offset is zero.
            if (scrollState.firstVisibleItemIndex <= 1 && scrollState.firstVisibleItemScrollOffset == 0) {
                scrollState.scrollToItem(0, 0)
            }
        }
    } else {
        if (shouldScroll) {
            scrollState.scrollToItem(0, 0)
        }
    }
}

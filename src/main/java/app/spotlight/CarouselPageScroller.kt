/*
 * Runs one of three pager actions in a coroutine, chosen by kind: animate one page forward,
 * animate one page back, or watch pager state changes and hand them to a collector.
 */
package app.spotlight

import app.callback.SwitchingCollector
import concurrent.CoroutineScope
import flow.FlowBuilder
import pager.ContentPager
import pager.PagerState
import runtime.IntState
import runtime.SnapshotFlows
import app.tooltip.ScopeInvoker

class CarouselPageScroller(
    val kind: Int,
    val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    // 0 scrolls to the next page, 1 observes the pager state, anything else scrolls to the previous page.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val pageIndex = (pagerState.scrollPosition.currentPage as IntState).intValue()
                // From page 4 this targets page 5, and the back branch would target page 3.
                ContentPager.animateScrollToPage(pagerState, pageIndex + 1)
            }

            // The first snapshot emission is dropped, so the collector sees only later changes and
            // not the state at start.
            1 -> FlowBuilder.drop(
                SnapshotFlows.snapshotFlow(ScopeInvoker(pagerState, 1)),
                1
            ).collect(SwitchingCollector(16, pagerState))

            else -> {
                val pageIndex = (pagerState.scrollPosition.currentPage as IntState).intValue()
                ContentPager.animateScrollToPage(pagerState, pageIndex - 1)
            }
        }
    }
}

/*
 * Adapts a GetIntroPackUseCase list state to ViewportSource. It turns the state's scroll position
 * and layout info into sizes and offsets, and passes scroll requests through to it. Position is
 * estimated by counting every item before the current index as 500 pixels, then adding the offset
 * within the current item.
 */
package app.layout;

import app.cache.koin.WidgetCoroutineTask;
import app.favorites.ScrollContinuation;
import app.functions.CarouselItemEntity;
import app.functions2.PageLoader;
import app.lambdas.ViewportSource;
import h3.d_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewportMetrics implements ViewportSource {
    public final GetIntroPackUseCase state;

    public ViewportMetrics(GetIntroPackUseCase lazyListState) {
        this.state = lazyListState;
    }

    @Override
    public final d_2 getInitialSize() {
        return new d_2(-1, -1);
    }

    @Override
    public final float getContentSize() {
        GetIntroPackUseCase lazyListState = this.state;
        // Example: index 3 with offset 120 gives 3 * 500 + 120 = 1620. Adding 100 while forward
        // scrolling is possible makes the content size exceed the offset while more content can
        // scroll.
        float f = (lazyListState.scrollPosition.index.getIntValue() * 500) + lazyListState.scrollPosition.scrollOffset.getIntValue();
        if (lazyListState.canScrollForward()) {
            return f + 100;
        }
        return f;
    }

    @Override
    public final float getOffsetPx() {
        GetIntroPackUseCase lazyListState = this.state;
        return (lazyListState.scrollPosition.index.getIntValue() * 500) + lazyListState.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public final Object awaitScroll(int i, ScrollContinuation scrollContinuation) {
        Object result = this.state.scroll(CarouselItemEntity.Default, new WidgetCoroutineTask(this.state, i, null), scrollContinuation);
        // A suspended scroll hands the COROUTINE_SUSPENDED marker back to the caller; any finished
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final int getCurrentOffset() {
        GetIntroPackUseCase lazyListState = this.state;
        // The viewport size is packed: width in the high 32 bits, height in the low 32 bits.
        if (lazyListState.getLayoutInfo().orientation == PageLoader.Vertical) {
            return (int) (lazyListState.getLayoutInfo().getViewportSize() & 4294967295L);
        }
        return (int) (lazyListState.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final int getScrollExtent() {
        GetIntroPackUseCase lazyListState = this.state;
        // Example: a start offset of -16 and after-content padding of 24 give 16 + 24 = 40.
        return (-lazyListState.getLayoutInfo().viewportStartOffset) + lazyListState.getLayoutInfo().afterContentPadding;
    }
}

/*
 * No-argument callback bound to a TrendsChartTeachersPresenter. Each call forwards one fixed event
 * to the presenter's handleEvent, with the event picked by the variant given at construction.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.trendsteachers.CloseEvent;
import presentation.trendsteachers.RefreshEvent;
import presentation.trendsteachers.RetryEvent;
import presentation.trendsteachers.TrendsChartTeachersPresenter;

public final class ChoiceAction implements Function0 {
    public final int variant;
    public final TrendsChartTeachersPresenter callback;

    public ChoiceAction(TrendsChartTeachersPresenter trendsChartTeachersPresenter, int variant) {
        this.variant = variant;
        this.callback = trendsChartTeachersPresenter;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends RefreshEvent and 1 sends RetryEvent. Any other value, for example 2 or
        // 7, falls to the default and sends CloseEvent. The result is always Unit.INSTANCE, never
        // anything from the presenter.
        switch (this.variant) {
            case 0:
                this.callback.handleEvent(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.handleEvent(RetryEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.handleEvent(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

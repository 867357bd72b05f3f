/*
 * Wraps a SubscriptionInfoViewModel and a numeric id as a no-argument callback. Invoking it sends
 * the event object that the id selects to the view model's onEvent, then returns Unit.
 */
package app.action;

import app.subscription.info.DomainMapper;
import app.subscription.info.SortRenderer;
import app.subscription.info.SubscriptionInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int id;
    public final SubscriptionInfoViewModel viewModel;

    public ActionRunner(SubscriptionInfoViewModel subscriptionInfoViewModel, int i) {
        this.id = i;
        this.viewModel = subscriptionInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.onEvent(DomainMapper.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(SortRenderer.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here and sends the same event as case 0.
            default:
                this.viewModel.onEvent(DomainMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument callback bound to a SubscriptionDetailsViewModel. Each call sends one fixed
 * subscription event to handleEvent, chosen by the variant set at construction, and returns Unit.
 */
package app.ui.action;

import app.di4.ContactSupport;
import app.di4.ManageSubscription;
import app.di4.RefreshSubscription;
import app.di4.RestorePurchases;
import app.di4.SubscriptionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectorAction implements Function0 {
    public final int variant;
    public final SubscriptionDetailsViewModel target;

    public SelectorAction(SubscriptionDetailsViewModel viewModel, int variant) {
        this.variant = variant;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        // 0 sends RefreshSubscription, 1 ManageSubscription, 2 RestorePurchases and 3
        // ContactSupport. Any other value, for example 4 or -1, also sends RefreshSubscription, so
        // variant 0 and the default behave alike.
        switch (this.variant) {
            case 0:
                this.target.handleEvent(RefreshSubscription.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.target.handleEvent(ManageSubscription.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.target.handleEvent(RestorePurchases.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.target.handleEvent(ContactSupport.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.handleEvent(RefreshSubscription.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument action that forwards either a retry or a dismiss event to a checkout view model
 * and returns Unit.
 */
package app.ui.lambdas2;

import app.telterio.CheckoutViewModel;
import app.telterio.DismissEvent;
import app.telterio.RetryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventLambda implements Function0 {
    public final CheckoutViewModel action;
    public final int getDismissEvent;

    public EventLambda(CheckoutViewModel checkoutViewModel, int i) {
        this.getDismissEvent = i;
        this.action = checkoutViewModel;
    }

    @Override
    public Object invoke() {
        int i = this.getDismissEvent;
        // Only 0 sends RetryEvent; every other selector value, including negatives, sends
        // DismissEvent.
        if (i == 0) {
            this.action.handleEvent(RetryEvent.INSTANCE);
            return Unit.INSTANCE;
        } else {
            this.action.handleEvent(DismissEvent.INSTANCE);
            return Unit.INSTANCE;
        }
    }
}

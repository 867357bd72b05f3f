/*
 * Turns a ContactSupportViewModel and a variant number into a no-argument callback that sends a
 * fixed event to the view model.
 */
package app.feedback;

import app.support.ContactSupportCloseEvent;
import app.support.ContactSupportRetryEvent;
import app.support4.ContactSupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventEmitter implements Function0 {
    public final int variant;
    public final ContactSupportViewModel viewModel;

    public EventEmitter(ContactSupportViewModel contactSupportViewModel, int n) {
        this.variant = n;
        this.viewModel = contactSupportViewModel;
    }

    /**
     * Variants 0 and 1 both send ContactSupportRetryEvent. Any other value, including a negative
     * one, sends ContactSupportCloseEvent. Each branch returns Unit.a.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.viewModel.handleEvent(ContactSupportRetryEvent.INSTANCE);
                return Unit.a;
            }
            case 1: {
                this.viewModel.handleEvent(ContactSupportRetryEvent.INSTANCE);
                return Unit.a;
            }
            default: {
                this.viewModel.handleEvent(ContactSupportCloseEvent.INSTANCE);
                return Unit.a;
            }
        }
    }
}
